package com.welrozo.tv.player.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welrozo.tv.player.app.bean.LiveBean
import com.welrozo.tv.player.app.utils.ImageLoader
import com.qiumitx.app.R

/**
 * Binds the live rooms of the home grid into the shared live-item layout, with the hot count
 * and the sport tag when there is one.
 */
class LiveItemAdapter : BaseQuickAdapter<LiveBean.DataListBean, BaseViewHolder>(R.layout.item_match_normal_live_1) {
    override fun convert(helper: BaseViewHolder, item: LiveBean.DataListBean) {
        ImageLoader.loadAvatar(helper.itemView, item.anchorAvatar, helper.getView(R.id.iv_avatar))
        ImageLoader.loadImage(helper.itemView, item.matchCutImg, helper.getView(R.id.iv_cover), R.mipmap.bg_live_place_holder)
        helper.setText(R.id.tv_title, item.roomName).setText(R.id.tv_name, item.anchorName)
            .setText(R.id.tv_hot_num, "${item.hotNum ?: 0}").setGone(R.id.tv_hot_num, true)
            .setGone(R.id.iv_live, true).setText(R.id.tv_live_type_title, item.sportsShortName)
            .setGone(R.id.ll_live_type_title, !item.sportsShortName.isNullOrEmpty())
    }
}
