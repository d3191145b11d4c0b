/*
 * VIP payment contract that delivers the pay option names as strings and the VIP types, each as a
 * non-null ArrayList.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.PayVipTypeBean
import com.dorrivex.baselibrary.base.BaseView

interface VipPayView : BaseView {

    /**
     * 显示支付方式
     */
    fun showPayOptions(list: ArrayList<String>)

    /**
     * 显示 vip 列表
     */
    fun showVipTypes(list: ArrayList<PayVipTypeBean>)
}
