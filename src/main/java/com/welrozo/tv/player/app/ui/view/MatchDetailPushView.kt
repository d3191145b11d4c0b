package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchDetailBean
import com.dorrivex.baselibrary.base.l_2

/**
 * Receives match detail pushed to the screen; the detail may be null.
 */
interface MatchDetailPushView : l_2 {

    /**
     * 显示比赛详情数据
     */
    fun showPushedMatchDetail(detail: MatchDetailBean?)
}
