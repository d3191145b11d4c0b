package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.l_2

/**
 * Lets a list screen be told when refreshing has finished.
 */
interface ListRefreshView : l_2  {

    /**
     * 完成刷新
     */
    fun finishRefresh()
}
