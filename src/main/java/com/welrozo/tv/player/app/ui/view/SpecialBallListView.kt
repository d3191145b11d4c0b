/*
 * Delivers the SpecialBallItemBean entries as a mutable list that may be null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.SpecialBallItemBean
import com.dorrivex.baselibrary.base.BaseView

interface SpecialBallListView : BaseView {

    /**
     * 显示列表
     */
    fun showSpecialBallList(list: MutableList<SpecialBallItemBean>?)
}
