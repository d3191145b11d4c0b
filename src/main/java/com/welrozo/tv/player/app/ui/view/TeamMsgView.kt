/*
 * Delivers the team message for a match; it may be null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchTeamMsg
import com.dorrivex.baselibrary.base.BaseView

interface TeamMsgView : BaseView {

    /**
     * 显示球队消息
     */
    fun showTeamMsg(matchTeamMsg: MatchTeamMsg?)
}
