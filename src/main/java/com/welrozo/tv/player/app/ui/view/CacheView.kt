package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.l_2

/**
 * Callback for the cache-clearing action; it carries no data.
 */
interface CacheView : l_2 {

    /**
     * 清除缓存
     */
    fun onClearCache()
}
