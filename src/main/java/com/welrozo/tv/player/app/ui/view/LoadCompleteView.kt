package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.l_2

/**
 * Signals that initial loading has completed; it carries no data.
 */
interface LoadCompleteView : l_2 {

    /**
     * 初始化加载完成
     */
    fun onLoadComplete()
}
