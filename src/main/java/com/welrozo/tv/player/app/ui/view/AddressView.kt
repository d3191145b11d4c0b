package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.UserAddressEntity
import com.dorrivex.baselibrary.base.l_2

/**
 * Empty and non-empty address results arrive through separate callbacks.
 */
interface AddressView : l_2 {

    /**
     * 没有地址
     */
    fun showAddressEmpty()

    /**
     * 展示请求到的地址
     */
    fun showAddresses(list: MutableList<UserAddressEntity>)
}
