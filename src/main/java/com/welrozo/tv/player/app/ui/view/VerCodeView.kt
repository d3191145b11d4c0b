package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * Password reset contract covering the SMS countdown, a finished reset, and the captcha entity.
 */
interface VerCodeView : BaseView {
    /**
     * 显示倒计时加载
     */
    fun showCodeLoading()

    /**
     * 密码重置成功
     */
    fun showPasswordReset()

    /**
     * 显示输入框
     */
    fun showVerCode(verCodeEntity: VerCodeEntity)
}
