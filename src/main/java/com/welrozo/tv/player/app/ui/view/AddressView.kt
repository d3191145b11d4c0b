package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.UserAddressEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * The address list, and the reply to a saved address, arrive through separate callbacks.
 */
interface AddressView : BaseView {

    /**
     * 地址已保存
     */
    fun showAddressSaved()

    /**
     * 展示请求到的地址
     */
    fun showAddresses(list: List<UserAddressEntity>?)
}
