/*
 * Contract with one callback for handling a result that came back empty.
 */
package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

interface RetryView : BaseView {

    /**
     * 结果为空的处理
     */
    fun showEmptyResult()
}
