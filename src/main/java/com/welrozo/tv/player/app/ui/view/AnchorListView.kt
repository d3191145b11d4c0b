package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.AnchorEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * Delivers anchor entries as a list for the screen to display.
 */
interface AnchorListView : BaseView {

    /**
     * 显示主播数据
     */
    fun showAnchors(list: List<AnchorEntity>)
}
