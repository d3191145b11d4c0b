package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.MessageBean
import com.dorrivex.baselibrary.base.l_2

/**
 * Delivers message entries; the list itself is never null.
 */
interface MessageView : l_2 {

    /**
     * 展示消息
     */
    fun showMessages(list: List<MessageBean.DataListBean>)
}
