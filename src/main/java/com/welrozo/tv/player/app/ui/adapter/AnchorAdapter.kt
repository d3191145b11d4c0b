/*
 * Binds each AnchorEntity to a live-room row. It loads the anchor avatar and the cover image,
 * passing a placeholder for the cover, fills in the room title and anchor name, and shows a sport
 * label only when the item has one.
 */
package com.welrozo.tv.player.app.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welrozo.tv.player.app.bean.AnchorEntity
import com.welrozo.tv.player.app.utils.ImageLoader
import com.qiumitx.app.R

class AnchorAdapter : BaseQuickAdapter<AnchorEntity, BaseViewHolder>(R.layout.item_match_normal_live_1) {
    override fun convert(helper: BaseViewHolder, item: AnchorEntity) {
        helper.getView<ImageView>(R.id.iv_live).visibility = View.VISIBLE
        ImageLoader.loadAvatar(
            helper.itemView, item.anchorAvatar, helper.getView(R.id.iv_avatar)
        )

        ImageLoader.loadImage(
            helper.itemView,
            item.matchCutImg,
            helper.getView(R.id.iv_cover),
            R.mipmap.bg_live_place_holder
        )
        // BaseViewHolder.setGone(id, false) hides the view as GONE, so the hot-count text never
        // shows in this row type.
        helper.setText(R.id.tv_title, item.roomName).setText(R.id.tv_name, item.anchorName)
            .setGone(R.id.tv_hot_num, false)
        // The label container is shown only for a non-null, non-empty sportsShortName and hidden
        // otherwise, so a recycled row never keeps an earlier label.
        if (!item.sportsShortName.isNullOrEmpty()) {
            helper.setText(R.id.tv_live_type_title, item.sportsShortName)
            helper.setGone(R.id.ll_live_type_title, true)
        } else {
            helper.setGone(R.id.ll_live_type_title, false)
        }
    }
}
