package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * SMS code contract with the code entity and the send loading, success and failure states.
 */
interface SmsCodeView : BaseView {

    /**
     * 显示输入框
     */
    fun showSmsCode(verCodeEntity: VerCodeEntity)

    /**
     * 发送按钮加载状态
     */
    fun showSendCodeLoading()

    /**
     * 验证码发送成功
     */
    fun showSendCodeSuccess()

    /**
     * 验证码发送失败
     */
    fun showSendCodeFailed()
}
