/*
 * Asks the screen to show an update dialog, with a flag for the cancel option and update data that
 * may be null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.UpdateEntity
import com.dorrivex.baselibrary.base.BaseView

interface UpdateDialogView : BaseView {

    /**
     * 显示更新
     */
    fun showUpdateDialog(showCancel: Boolean, data: UpdateEntity?)
}
