/*
 * Binds each UserAddressEntity to item_address by setting three text views; each setText returns
 * the holder, so the calls chain.
 */
package com.welrozo.tv.player.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qiumitx.app.R
import com.welrozo.tv.player.app.bean.UserAddressEntity

/**
 * One address row: receiver, phone and address.
 */
class AddressAdapter : BaseQuickAdapter<UserAddressEntity, BaseViewHolder>(R.layout.item_address) {
    override fun convert(helper: BaseViewHolder, item: UserAddressEntity) {
        // Null fields are passed to setText as they are.
        helper.setText(R.id.tv_name, item.name).setText(R.id.tv_phone, item.phone)
            .setText(R.id.tv_address, item.address)
    }
}
