/*
 * Red packet detail contract that pairs the non-null detail entity with show and hide calls for
 * its loading indicator.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.RedDetailEntity
import com.dorrivex.baselibrary.base.BaseView

interface RedDetailView : BaseView {

    /**
     * 红包详情显示
     */
    fun showRedDetailInfo(data: RedDetailEntity)

    /**
     * 红包详情加载
     */
    fun showDetailLoading()

    /**
     * 隐藏详情加载
     */
    fun hideDetailLoading()
}
