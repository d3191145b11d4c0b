package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.l_2

/**
 * Lets the screen react when a request yields an empty result.
 */
interface RetryView : l_2 {

    /**
     * 结果为空的处理
     */
    fun showEmptyResult()
}
