/*
 * Binds one rank row per LiveRankBean, loading the avatar and filling the place, nickname and
 * score; the place comes from the item's position in the adapter's data, not from a field of the
 * bean.
 */
package com.welrozo.tv.player.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welrozo.tv.player.app.bean.LiveRankBean
import com.welrozo.tv.player.app.ui.view.LiveRankView
import com.welrozo.tv.player.app.utils.ImageLoader
import com.qiumitx.app.R

/**
 * One row of a live room's ranks: place, avatar, name and score.
 */
class LiveRankAdapter(layoutResId: Int, val view: LiveRankView) : BaseQuickAdapter<LiveRankBean, BaseViewHolder>(layoutResId) {
    /**
     * Each rank row is rebuilt on bind from the item and the current list.
     */
    override fun convert(helper: BaseViewHolder, item: LiveRankBean) {
        ImageLoader.loadAvatar(helper.itemView, item.avatar, helper.getView(R.id.iv_avatar))
        // The place is one more than the item's index in data, so the first entry shows "1" and
        // the third "3"; a null score is written as "0".
        helper.setText(R.id.tv_rank, "${data.indexOf(item) + 1}").setText(R.id.tv_name, item.nickName)
            .setText(R.id.tv_score, "${item.score ?: 0}")
    }
}
