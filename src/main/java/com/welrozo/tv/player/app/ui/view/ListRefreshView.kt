/*
 * Contract with a single call that tells a list to finish refreshing.
 */
package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

interface ListRefreshView : BaseView  {

    /**
     * 完成刷新
     */
    fun finishRefresh()
}
