package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * Login contract: the captcha entity, the SMS countdown, a new user's nickname step and a finished login.
 */
interface SmsCodeView : BaseView {

    /**
     * 显示输入框
     */
    fun showVerCode(verCodeEntity: VerCodeEntity)

    /**
     * 发送按钮加载状态
     */
    fun showSendCodeLoading()

    /**
     * 新用户，需填写昵称
     */
    fun showNickNameRequired()

    /**
     * 登录成功
     */
    fun showLoginSuccess()
}
