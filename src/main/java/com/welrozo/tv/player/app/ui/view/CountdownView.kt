/*
 * Countdown contract with separate start, finish and tick callbacks; each tick carries the time as
 * a Long.
 */
package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

interface CountdownView : BaseView {

    /**
     * 启动倒计时
     */
    fun onCountdownStart()

    /**
     * 完成倒计时
     */
    fun onFinish()

    /**
     * 更新倒计时
     */
    fun updateCountdown(time: Long)
}
