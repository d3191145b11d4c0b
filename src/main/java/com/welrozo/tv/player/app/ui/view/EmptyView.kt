package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

/**
 * 空态监听
 */
interface EmptyView : BaseView {

    /**
     * 显示空态
     */
    fun showEmpty()
}
