package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * Verification code contract covering loading, failure, and a successful code entity.
 */
interface VerCodeView : BaseView {
    /**
     * 显示倒计时加载
     */
    fun showCodeLoading()

    /**
     * 显示获取失败
     */
    fun showCodeError()

    /**
     * 显示输入框
     */
    fun showVerCode(verCodeEntity: VerCodeEntity)
}
