/*
 * Contract for a filterable, sortable list: the SpecialBallItemBean entries, the filter choices
 * and the sort options each arrive as non-null lists.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.SpecialBallItemBean
import com.dorrivex.baselibrary.base.BaseView

interface SpecialBallView : BaseView {

    /**
     * 显示专业球探
     */
    fun showSpecialBalls(list: MutableList<SpecialBallItemBean>)

    /**
     * 显示筛选条件
     */
    fun showFilterOptions(choose: ArrayList<String>)

    /**
     * 显示排序选项
     */
    fun showSortOptions(list: ArrayList<String>)
}
