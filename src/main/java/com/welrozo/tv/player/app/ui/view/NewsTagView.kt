/*
 * Delivers the news channel tags as a non-null mutable list.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.NewsTagItemEntity
import com.dorrivex.baselibrary.base.BaseView

interface NewsTagView : BaseView {

    /**
     * 设置频道信息
     */
    fun showNewsTags(list: MutableList<NewsTagItemEntity>)
}
