package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.SpecialBallItemBean
import com.dorrivex.baselibrary.base.l_2

/**
 * Receives specialist entries, plus the filter and sort option labels through separate calls.
 */
interface SpecialBallView : l_2 {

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
