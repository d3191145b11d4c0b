/*
 * Screen contract for a banner: one entry at a time, an empty state, and the index currently
 * shown.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.BannerBean
import com.dorrivex.baselibrary.base.BaseView

interface BannerView : BaseView {

    /**
     * 显示banner
     */
    fun showBanner(banners: BannerBean)

    /**
     * 显示空banner
     */
    fun showBannerEmpty()

    /**
     * 显示banner下标
     */
    fun showBannerIndex(index: Int)
}
