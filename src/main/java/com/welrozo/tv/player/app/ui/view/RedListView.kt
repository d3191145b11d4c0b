package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.RedListData
import com.dorrivex.baselibrary.base.l_2

/**
 * Delivers red packet entries as a mutable list.
 */
interface RedListView : l_2 {

    /**
     * 红包信息展示
     */
    fun showRedList(list: MutableList<RedListData>)
}
