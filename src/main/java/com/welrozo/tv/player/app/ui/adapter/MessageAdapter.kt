/*
 * Fills one message row with the title, content and creation time of its DataListBean, with no
 * click handling or state of its own.
 */
package com.welrozo.tv.player.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qiumitx.app.R
import com.welrozo.tv.player.app.bean.MessageBean

/**
 * One message row: title, text and time.
 */
class MessageAdapter : BaseQuickAdapter<MessageBean.DataListBean, BaseViewHolder>(R.layout.item_message) {
    /**
     * The three texts are set as given, with no formatting of the time.
     */
    override fun convert(helper: BaseViewHolder, item: MessageBean.DataListBean) {
        helper.setText(R.id.tv_title, item.title).setText(R.id.tv_content, item.content)
            .setText(R.id.tv_time, item.createTime)
    }
}
