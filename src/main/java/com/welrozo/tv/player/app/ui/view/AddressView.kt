package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.UserAddressEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * Empty and non-empty address results arrive through separate callbacks.
 */
interface AddressView : BaseView {

    /**
     * 没有地址
     */
    fun showAddressEmpty()

    /**
     * 展示请求到的地址
     */
    fun showAddresses(list: List<UserAddressEntity>?)
}
