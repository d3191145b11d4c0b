package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.welrozo.tv.player.app.ui.presenter.LoginPresenter
import com.welrozo.tv.player.app.ui.view.SmsCodeView
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.validation.ToastUtil

/**
 * Nickname step of a first login by SMS code: the login is sent again with the chosen nickname,
 * which creates the account, then the home screen opens.
 */
class NickNameActivity : BaseActivity<LoginPresenter>(), SmsCodeView {

    override fun getLayoutId(): Int = R.layout.activity_nick_name

    override fun initViews() {
        val phone = intent.getStringExtra("user_phone") ?: ""
        val code = intent.getStringExtra("user_code") ?: ""
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val nickName = findViewById<EditText>(R.id.et_nick_name).text.toString().trim()
            if (nickName.isEmpty()) {
                ToastUtil.show("请输入昵称")
            } else {
                presenter?.loginByCode(phone, nickName, code, "")
            }
        }
    }

    override fun showVerCode(verCodeEntity: VerCodeEntity) {}

    override fun showSendCodeLoading() {}

    // The server still asks for a nickname.
    override fun showNickNameRequired() {
        ToastUtil.show("请输入昵称")
    }

    // Logged in: the presenter has stored the session.
    override fun showLoginSuccess() {
        MainActivity.start(this)
        finish()
    }

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this
}
