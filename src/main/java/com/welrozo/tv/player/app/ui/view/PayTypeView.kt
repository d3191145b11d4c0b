/*
 * Delivers the available pay types as a non-null, read-only list.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.PayTypeBean
import com.dorrivex.baselibrary.base.BaseView

interface PayTypeView : BaseView {
    /**
     * 显示支付类型
     */
    fun showPayTypes(list: List<PayTypeBean>)
}
