/*
 * Delivers a pushed match detail to the screen; the detail may be null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchDetailBean
import com.dorrivex.baselibrary.base.BaseView

interface MatchDetailPushView : BaseView {

    /**
     * 显示比赛详情数据
     */
    fun showPushedMatchDetail(detail: MatchDetailBean?)
}
