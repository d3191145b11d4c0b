package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MatchTeamMsg
import com.dorrivex.baselibrary.base.l_2

/**
 * Team messages may be null, so implementations must handle the absent case.
 */
interface TeamMsgView : l_2 {

    /**
     * 显示球队消息
     */
    fun showTeamMsg(matchTeamMsg: MatchTeamMsg?)
}
