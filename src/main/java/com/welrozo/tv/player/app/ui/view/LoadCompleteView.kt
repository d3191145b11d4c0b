/*
 * Contract with one callback for when the initial load has finished.
 */
package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

interface LoadCompleteView : BaseView {

    /**
     * 初始化加载完成
     */
    fun onLoadComplete()
}
