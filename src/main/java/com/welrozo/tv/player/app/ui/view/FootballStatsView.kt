/*
 * Football statistics contract: the team trend and the event statistics each arrive through their
 * own callback and may be null, while the goals always arrive as a non-null mutable list.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.EventStatistics
import com.welrozo.tv.player.app.bean.FootballTrend
import com.welrozo.tv.player.app.bean.MatchGoals
import com.dorrivex.baselibrary.base.BaseView

interface FootballStatsView : BaseView {

    /**
     * 显示球队表现
     */
    fun showTrend(trend: FootballTrend?)

    /**
     * 显示进球列表
     */
    fun showGoals(goals: MutableList<MatchGoals>)

    /**
     * 显示事件统计
     */
    fun showEventStatistics(statistics: EventStatistics?)
}
