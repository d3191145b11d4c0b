package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchInfoEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * The followed matches, and the reply to a reservation or its cancel with the row's position.
 */
interface MatchInfoPageView : BaseView {

    /**
     * 显示比赛列表
     */
    fun showMatchInfoList(list: MutableList<MatchInfoEntity>?)

    /**
     * 预约或取消预约成功
     */
    fun showReservation(matchId: String, cancelled: Boolean, position: Int)
}
