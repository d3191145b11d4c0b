package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.validation.ToastUtil
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.welrozo.tv.player.app.base.ToolbarActivity
import com.welrozo.tv.player.app.ui.presenter.WithdrawInfoPresenter
import com.welrozo.tv.player.app.ui.view.LogoutView
import kotlinx.android.synthetic.main.activity_withdraw.*

/**
 * 提现: amount (whole yuan), bank, card holder and card number, sent by the submit button. The
 * server's reply is toasted by the presenter; the screen closes once it succeeds.
 */
class WithdrawActivity : ToolbarActivity<WithdrawInfoPresenter>(), LogoutView {

    override fun getLayoutId(): Int = R.layout.activity_withdraw

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = builder.setTitle("提现")

    override fun initViews() {
        btn_submit.setOnClickListener { onSubmitClick() }
    }

    private fun onSubmitClick() {
        val amount = et_amount.text.toString().toIntOrNull() ?: return ToastUtil.show("请输入提现金额")
        presenter?.submitWithdraw(amount, et_bank.text.toString(), et_card_name.text.toString(), et_card_no.text.toString())
    }

    override fun showLogoutDone() {
        finish()
    }
}
