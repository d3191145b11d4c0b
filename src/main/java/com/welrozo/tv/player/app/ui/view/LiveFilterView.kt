/*
 * Search contract: the filtered live entries, the search history strings and the hot keyword
 * strings each arrive through their own callback, and none is null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.LiveBean
import com.dorrivex.baselibrary.base.BaseView

interface LiveFilterView : BaseView {
    /**
     * 显示过滤条目
     */
    fun showLiveFilterItems(list: List<LiveBean.DataListBean>)


    /**
     * 搜索历史
     */
    fun showSearchHistory(list: ArrayList<String>)

    /**
     * 搜索热词
     */
    fun showHotKeywords(list: ArrayList<String>)
}
