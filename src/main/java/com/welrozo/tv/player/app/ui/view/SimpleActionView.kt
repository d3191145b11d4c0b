package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.l_2

/**
 * Generic single-callback contract for screens that need one parameterless action.
 */
interface SimpleActionView : l_2 {

    /**
     * 简单的事件处理
     */
    fun onAction()
}
