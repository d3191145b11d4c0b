/*
 * Live room contract: room users, banners and gifts each arrive through their own callback as a
 * non-null ArrayList, so the screen can fill each part independently of the others.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.BannerBean
import com.welrozo.tv.player.app.bean.GiftBean
import com.welrozo.tv.player.app.bean.LiveUserBean
import com.dorrivex.baselibrary.base.BaseView

interface LiveRoomView : BaseView{

    /**
     * 添加直播用户数据
     * @param users 用户列表
     */
    fun showLiveUsers(users: ArrayList<LiveUserBean>)

    /**
     * 显示banner
     */
    fun showLiveBanners(banner: ArrayList<BannerBean>)

    /**
     * 显示礼物列表
     */
    fun showGifts(gifts: ArrayList<GiftBean>)
}
