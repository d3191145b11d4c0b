/*
 * Asks WithdrawPresenter for withdrawal info in loadData and shows the returned balance in
 * tv_balance. The screen keeps no other state and sends no request but this one.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import com.dorrivex.baselibrary.base.BaseActivity
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.welrozo.tv.player.app.base.ToolbarActivity
import com.welrozo.tv.player.app.bean.WithdrawBean
import com.welrozo.tv.player.app.ui.presenter.WithdrawPresenter
import com.welrozo.tv.player.app.ui.view.WithdrawResultView
import kotlinx.android.synthetic.main.activity_withdraw_info.*

/**
 * The logged-in user's withdrawal information: the balance that can be withdrawn.
 */
class WithdrawInfoActivity : ToolbarActivity<WithdrawPresenter>(), WithdrawResultView {

    override fun getLayoutId(): Int = R.layout.activity_withdraw_info

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = builder.setTitle("提现信息")

    override fun loadData() {
        presenter?.loadWithdrawInfo()
    }

    override fun showWithdrawInfo(bean: WithdrawBean?) {
        // A null bean or a null balance shows "0.00"; a balance of "12.50" reads "可提现余额：12.50 元".
        tv_balance.text = "可提现余额：${bean?.balance ?: "0.00"} 元"
    }
}
