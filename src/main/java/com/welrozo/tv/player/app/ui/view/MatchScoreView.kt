/*
 * Score contract with one callback per sport, basketball and football, each taking its own entity
 * type, which may be null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchBasketballEntity
import com.welrozo.tv.player.app.bean.MatchFootballBeanKt
import com.dorrivex.baselibrary.base.BaseView

interface MatchScoreView : BaseView {

    /**
     * 显示篮球比分
     */
    fun showBasketballMatch(match: MatchBasketballEntity?)

    /**
     * 显示足球比分
     */
    fun showFootballMatch(match: MatchFootballBeanKt?)
}
