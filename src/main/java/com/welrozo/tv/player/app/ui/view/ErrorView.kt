package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.l_2

/**
 * Shows a non-null error message, and hideErrorState clears that error state.
 */
interface ErrorView : l_2 {

    /**
     * 显示错误信息
     */
    fun showErrorMessage(message: String)

    fun hideErrorState()
}
