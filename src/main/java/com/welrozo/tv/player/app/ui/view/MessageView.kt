package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MessageBean
import com.dorrivex.baselibrary.base.BaseView

/**
 * Delivers message entries; the list may be null.
 */
interface MessageView : BaseView {

    /**
     * 展示消息
     */
    fun showMessages(list: List<MessageBean.DataListBean>?)
}
