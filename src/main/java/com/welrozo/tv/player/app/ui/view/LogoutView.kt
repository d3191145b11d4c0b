/*
 * Contract with one data-free callback reporting that logout is done.
 */
package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

interface LogoutView : BaseView {
    /**
     * 注销结果
     */
    fun showLogoutDone()
}
