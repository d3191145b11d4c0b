package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.SpecialBallItemBean
import com.dorrivex.baselibrary.base.l_2

/**
 * Delivers specialist entries for the list as a mutable list.
 */
interface SpecialBallListView : l_2 {

    /**
     * 显示列表
     */
    fun showSpecialBallList(list: MutableList<SpecialBallItemBean>)
}
