/*
 * Delivers a non-null list of match infos, and separately a match state string with a flag saying
 * whether to show it.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchInfoEntity
import com.dorrivex.baselibrary.base.BaseView

interface MatchInfoView : BaseView {

    /**
     * 显示比赛列表
     */
    fun showMatchInfos(list: List<MatchInfoEntity>)

    /**
     * 显示比赛状态
     */
    fun showMatchState(state: String, showState: Boolean)
}
