package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.LiveRankBean
import com.dorrivex.baselibrary.base.l_2

/**
 * Delivers ranking entries as a read-only, non-null list.
 */
interface LiveRankView : l_2 {

    /**
     * 显示用户排行
     */
    fun showRanks(list: List<LiveRankBean>)
}
