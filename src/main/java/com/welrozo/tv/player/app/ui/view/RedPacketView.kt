package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.RedDetailEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * Red packet detail contract with separate loading show and hide callbacks.
 */
interface RedPacketView : BaseView {

    /**
     * 红包详情显示
     */
    fun showRedDetail(data: RedDetailEntity?)

    /**
     * 显示红包详情加载
     */
    fun showRedLoading()

    /**
     * 隐藏红包详情加载
     */
    fun hideRedLoading()
}
