/*
 * Specialist detail contract that pairs the non-null detail entity with show and hide calls for a
 * progress animation.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.SpecialistDetailEntity
import com.dorrivex.baselibrary.base.BaseView

interface SpecialistDetailView : BaseView {

    /**
     * 显示进度动画
     */
    fun showProgress()

    /**
     * 隐藏进度动画
     */
    fun hideProgress()

    /**
     * 显示专业球探详情
     */
    fun showSpecialistDetail(data: SpecialistDetailEntity)
}
