package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.l_2

/**
 * Called once logout has completed; it carries no result data.
 */
interface LogoutView : l_2 {
    /**
     * 注销结果
     */
    fun showLogoutDone()
}
