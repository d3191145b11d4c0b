package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchInfoEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * Like MatchInfoView, but the tab state also carries the target position.
 */
interface MatchInfoPageView : BaseView {

    /**
     * 显示比赛列表
     */
    fun showMatchInfoList(list: MutableList<MatchInfoEntity>?)

    /**
     * 显示比赛 tab
     */
    fun showMatchInfoTab(state: String, showState: Boolean, position: Int)
}
