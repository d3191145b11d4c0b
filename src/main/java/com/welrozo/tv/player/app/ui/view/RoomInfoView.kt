/*
 * Delivers the room information to the screen; it may be null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.RoomInfoBean
import com.dorrivex.baselibrary.base.BaseView

interface RoomInfoView : BaseView {

    /**
     * 显示房间信息
     */
    fun showRoomInfo(bean: RoomInfoBean?)
}
