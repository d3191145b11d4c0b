package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.l_2

/**
 * 空态监听
 */
interface EmptyView : l_2 {

    /**
     * 显示空态
     */
    fun showEmpty()
}
