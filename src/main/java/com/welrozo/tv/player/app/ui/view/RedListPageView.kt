/*
 * Delivers one page of red packet entries as a non-null mutable list.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.RedListData
import com.dorrivex.baselibrary.base.BaseView

interface RedListPageView : BaseView {

    /**
     * 显示红包列表数据
     */
    fun showRedItems(list: MutableList<RedListData>)
}
