/*
 * Lineup contract that delivers the home and away lineups through separate calls, each as a
 * non-null FootBallLineup.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.FootBallLineup
import com.dorrivex.baselibrary.base.BaseView

interface LineupView : BaseView {

    /**
     * 显示主队阵容
     */
    fun showHomeLineup(homeLineup: FootBallLineup)

    /**
     * 显示客队阵容
     */
    fun showAwayLineup(awayLineup: FootBallLineup)
}
