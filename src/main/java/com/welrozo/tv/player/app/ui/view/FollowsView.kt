package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.FollowsUserBean
import com.dorrivex.baselibrary.base.l_2

/**
 * Delivers the user's follow list as a mutable list.
 */
interface FollowsView : l_2 {

    /**
     * 显示用户关注列表
     */
    fun showFollows(list: MutableList<FollowsUserBean>)
}
