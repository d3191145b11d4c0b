/*
 * Binds each FollowsUserBean to item_follows: two text views, then the avatar through
 * ImageLoader.loadAvatar, with the row's itemView passed first.
 */
package com.welrozo.tv.player.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qiumitx.app.R
import com.welrozo.tv.player.app.bean.FollowsUserBean
import com.welrozo.tv.player.app.utils.ImageLoader

/**
 * One follower row: avatar, nickname and when the follow started.
 */
class FollowsAdapter : BaseQuickAdapter<FollowsUserBean, BaseViewHolder>(R.layout.item_follows) {
    override fun convert(helper: BaseViewHolder, item: FollowsUserBean) {
        helper.setText(R.id.tv_name, item.nickName).setText(R.id.tv_time, item.createTime)
        // The avatar url may be null; it is passed to loadAvatar unchanged.
        ImageLoader.loadAvatar(helper.itemView, item.avatar, helper.getView(R.id.iv_avatar))
    }
}
