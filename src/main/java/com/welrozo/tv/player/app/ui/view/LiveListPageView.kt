/*
 * Delivers one page of live entries as a non-null, read-only list.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.LiveBean
import com.dorrivex.baselibrary.base.BaseView

interface LiveListPageView : BaseView {

    /**
     * 显示直播列表
     */
    fun showLiveItems(list: List<LiveBean.DataListBean>)
}
