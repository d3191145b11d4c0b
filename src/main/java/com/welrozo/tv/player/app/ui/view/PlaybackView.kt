/*
 * Playback contract: the playback list, the room entity, and a status string with a flag for
 * whether to show it each arrive through a separate callback.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.LivePlaybackListBean
import com.welrozo.tv.player.app.bean.RoomInfoEntity
import com.dorrivex.baselibrary.base.BaseView

interface PlaybackView : BaseView {

    /**
     * 显示回放列表
     */
    fun showPlaybacks(list: List<LivePlaybackListBean>)

    /**
     * 显示播放间状态
     */
    fun showPlaybackStatus(status: String, showState: Boolean)

    /**
     * 显示房间
     */
    fun showPlaybackRoom(roomEntity: RoomInfoEntity)
}
