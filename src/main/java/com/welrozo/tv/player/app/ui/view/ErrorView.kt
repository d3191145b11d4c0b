/*
 * Pairs showing a non-null error message with a call that hides the error state again.
 */
package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

interface ErrorView : BaseView {

    /**
     * 显示错误信息
     */
    fun showErrorMessage(message: String)

    fun hideErrorState()
}
