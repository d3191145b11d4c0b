/*
 * Contract with one callback, onClearCache, which carries no data.
 */
package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

interface CacheView : BaseView {

    /**
     * 清除缓存
     */
    fun onClearCache()
}
