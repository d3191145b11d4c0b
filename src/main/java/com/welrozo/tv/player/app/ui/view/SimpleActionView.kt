/*
 * Contract with a single data-free callback for a simple action.
 */
package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

interface SimpleActionView : BaseView {

    /**
     * 简单的事件处理
     */
    fun onAction()
}
