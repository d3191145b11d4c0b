package com.welrozo.tv.player.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welrozo.tv.player.app.bean.RedListData
import com.welrozo.tv.player.app.ui.view.RedListView
import com.welrozo.tv.player.app.utils.ImageLoader
import com.qiumitx.app.R

/**
 * One row of a match's hot rank list: the expert's avatar and name and the material's title.
 */
class RedListAdapter(layoutResId: Int, val view: RedListView) : BaseQuickAdapter<RedListData, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: RedListData) {
        ImageLoader.loadAvatar(helper.itemView, item.avatar, helper.getView(R.id.iv_avatar))
        helper.setText(R.id.tv_name, item.nickName).setText(R.id.tv_title, item.title)
    }
}
