package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchBasketballEntity
import com.welrozo.tv.player.app.bean.MatchFootballBeanKt
import com.dorrivex.baselibrary.base.l_2

/**
 * Score screen contract; either match argument may be null, so implementations must handle its
 * absence.
 */
interface MatchScoreView : l_2 {

    /**
     * 显示篮球比分
     */
    fun showBasketballMatch(match: MatchBasketballEntity?)

    /**
     * 显示足球比分
     */
    fun showFootballMatch(match: MatchFootballBeanKt?)
}
