package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.AwardItemEntity
import com.dorrivex.baselibrary.base.l_2

/**
 * Delivers award items as a mutable list for display.
 */
interface AwardView : l_2 {

    /**
     * 展示奖品列表
     */
    fun showAwards(list: MutableList<AwardItemEntity>)
}
