package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.RedDetailEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * Red packet detail contract, with the replies to the focus and cancel-focus requests.
 */
interface RedPacketView : BaseView {

    /**
     * 红包详情显示
     */
    fun showRedDetail(data: RedDetailEntity?)

    /**
     * 关注成功
     */
    fun showFocused()

    /**
     * 取消关注成功
     */
    fun showUnfocused()
}
