package com.welrozo.tv.player.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qiumitx.app.R
import com.welrozo.tv.player.app.bean.WalletDetailBean

/**
 * One wallet record: what it was, the signed amount and its time.
 */
class WalletDetailAdapter : BaseQuickAdapter<WalletDetailBean.DataListBean, BaseViewHolder>(R.layout.item_wallet_detail) {
    override fun convert(helper: BaseViewHolder, item: WalletDetailBean.DataListBean) {
        helper.setText(R.id.tv_title, item.title).setText(R.id.tv_amount, item.amount)
            .setText(R.id.tv_time, item.createTime)
    }
}
