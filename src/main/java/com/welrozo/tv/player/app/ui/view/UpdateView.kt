/*
 * Update contract: show the non-null update data with a force flag, or hide the update dialog.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.UpdateEntity
import com.dorrivex.baselibrary.base.BaseView

interface UpdateView : BaseView {

    /**
     * 显示更新
     */
    fun showUpdate(force: Boolean, data: UpdateEntity)

    /**
     * 隐藏更新弹窗
     */
    fun hideUpdateDialog()
}
