/*
 * Contract through which a screen receives the award items to list, as a mutable list.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.AwardItemEntity
import com.dorrivex.baselibrary.base.BaseView

interface AwardView : BaseView {

    /**
     * 展示奖品列表
     */
    fun showAwards(list: MutableList<AwardItemEntity>)
}
