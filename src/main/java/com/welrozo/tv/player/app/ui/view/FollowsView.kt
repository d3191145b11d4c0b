/*
 * Delivers the followed users as a mutable list that may be null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.FollowsUserBean
import com.dorrivex.baselibrary.base.BaseView

interface FollowsView : BaseView {

    /**
     * 显示用户关注列表
     */
    fun showFollows(list: MutableList<FollowsUserBean>?)
}
