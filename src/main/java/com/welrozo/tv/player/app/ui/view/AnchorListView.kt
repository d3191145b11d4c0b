package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.AnchorEntity
import com.dorrivex.baselibrary.base.l_2

/**
 * Delivers anchor entries as a mutable list for the screen to display.
 */
interface AnchorListView : l_2 {

    /**
     * 显示主播数据
     */
    fun showAnchors(list: MutableList<AnchorEntity>)
}
