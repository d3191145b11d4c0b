package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.LiveRankBean
import com.dorrivex.baselibrary.base.BaseView

/**
 * Delivers ranking entries as a read-only list, which may be null.
 */
interface LiveRankView : BaseView {

    /**
     * 显示用户排行
     */
    fun showRanks(list: List<LiveRankBean>?)
}
