/*
 * Match and live list contract: upcoming matches, finished matches and the live list each arrive
 * separately and may be null, while a subscribe reply names the match id together with the
 * resulting subscribed flag.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.LiveBean
import com.welrozo.tv.player.app.bean.MatchContentBean
import com.dorrivex.baselibrary.base.BaseView

interface LiveListView : BaseView {

    /**
     * 预约或取消预约成功
     */
    fun showSubscribeResult(matchId: String, subscribed: Boolean)

    /**
     * 显示即将开始
     */
    fun showUpcomingMatches(list: List<MatchContentBean.MatchListsBean.MatchInfosBean>?)

    /**
     * 显示已完场
     */
    fun showFinishedMatches(list: List<MatchContentBean.MatchListsBean.MatchInfosBean>?)

    /**
     * 显示直播列表
     */
    fun showLiveList(list: List<LiveBean.DataListBean>?)
}
