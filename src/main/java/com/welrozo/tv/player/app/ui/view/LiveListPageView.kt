package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.LiveBean
import com.dorrivex.baselibrary.base.l_2

/**
 * Delivers live entries for the page as a read-only list.
 */
interface LiveListPageView : l_2 {

    /**
     * 显示直播列表
     */
    fun showLiveItems(list: List<LiveBean.DataListBean>)
}
