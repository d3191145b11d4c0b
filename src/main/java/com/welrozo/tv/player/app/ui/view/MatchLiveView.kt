package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchBasketballEntity
import com.welrozo.tv.player.app.bean.MatchFootballBeanKt
import com.welrozo.tv.player.app.bean.MatchLiveBean
import com.dorrivex.baselibrary.base.BaseView

/**
 * 直播页面要更新的事件
 */
interface MatchLiveView : BaseView {


    /**
     * 显示比赛列表
     * @param list 比赛列表
     */
    fun showLiveMatches(list: MutableList<MatchLiveBean>)

    /**
     * 显示篮球比赛
     */
    fun showBasketballLive(matchEntity: MatchBasketballEntity?)

    /**
     * 显示足球直播
     */
    fun showFootballLive(matchEntity: MatchFootballBeanKt?)
}
