/*
 * Contract with one data-free call asking the screen to refresh its data.
 */
package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

interface RefreshView : BaseView {

    /**
     * 刷新数据接口
     */
    fun refreshData()
}
