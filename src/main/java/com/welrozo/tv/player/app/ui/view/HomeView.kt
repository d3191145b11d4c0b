/*
 * Home page contract with three independent callbacks: the banners as an ArrayList, the schedule
 * items as a read-only list, and the specialists as a mutable list, none of them null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.BannerBean
import com.welrozo.tv.player.app.bean.MaterialScheduleItemEntity
import com.welrozo.tv.player.app.bean.SpecialistBean
import com.dorrivex.baselibrary.base.BaseView

interface HomeView : BaseView {

    /**
     * 显示首页数据
     */
    fun showHomeBanners(banners: ArrayList<BannerBean>)

    /**
     * 显示赛程列表数据
     */
    fun showMaterialSchedule(list: List<MaterialScheduleItemEntity>)

    /**
     * 显示专家列表
     */
    fun showSpecialists(list: MutableList<SpecialistBean>)
}
