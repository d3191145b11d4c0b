/*
 * Live room contract with five callbacks: the room entity, a status string with a show flag, an
 * error message that may be null, push orders together with a separate list of titles, and a page
 * state given with a width.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.PushOrderBean
import com.welrozo.tv.player.app.bean.RoomInfoEntity
import com.dorrivex.baselibrary.base.BaseView

interface RoomView : BaseView {

    /**
     * 显示房间实体
     * @param roomEntity 房间
     */
    fun showRoomEntity(roomEntity: RoomInfoEntity)

    /**
     * 直播状态
     */
    fun showRoomStatus(status: String, isShow: Boolean)

    /**
     * 其它错误显示
     */
    fun showRoomError(message: String?)

    /**
     * 显示推单数据
     */
    fun showPushOrders(titles: MutableList<String>, orders: MutableList<PushOrderBean>)

    /**
     * 显示页面状态
     */
    fun showPageState(status: Int, width: Int)

}
