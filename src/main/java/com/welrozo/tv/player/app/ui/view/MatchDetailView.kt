package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchDetailBean
import com.dorrivex.baselibrary.base.l_2

/**
 * Match detail may be null, so implementations must cope with a missing detail.
 */
interface MatchDetailView : l_2 {

    /**
     * 显示比赛详情
     */
    fun showMatchDetail(detail: MatchDetailBean?)
}
