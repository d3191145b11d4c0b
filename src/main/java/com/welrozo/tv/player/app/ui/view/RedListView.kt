package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.RedListData
import com.dorrivex.baselibrary.base.BaseView

/**
 * Delivers red packet entries as a list, which may be null.
 */
interface RedListView : BaseView {

    /**
     * 红包信息展示
     */
    fun showRedList(list: List<RedListData>?)
}
