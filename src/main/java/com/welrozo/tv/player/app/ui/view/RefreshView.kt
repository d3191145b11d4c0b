package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.l_2

/**
 * Screen contract that asks the host to reload its data on demand.
 */
interface RefreshView : l_2 {

    /**
     * 刷新数据接口
     */
    fun refreshData()
}
