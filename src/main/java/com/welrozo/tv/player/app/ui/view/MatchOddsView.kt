/*
 * Odds contract with one callback per sport: football and basketball odds use different entity
 * types, and neither may be null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchOddBasketEntity
import com.welrozo.tv.player.app.bean.MatchOddEntity
import com.dorrivex.baselibrary.base.BaseView

interface MatchOddsView : BaseView {

    /**
     * 显示足球赔率
     */
    fun showFootballOdds(data: MatchOddEntity)

    /**
     * 显示篮球赔率
     */
    fun showBasketballOdds(data: MatchOddBasketEntity)
}
