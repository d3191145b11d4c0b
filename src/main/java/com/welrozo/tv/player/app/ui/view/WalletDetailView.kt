package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.WalletDetailBean
import com.dorrivex.baselibrary.base.BaseView

/**
 * 钱包明细
 **/
interface WalletDetailView : BaseView {

    /**
     * 展示钱包明细
     */
    fun showWalletDetails(list: List<WalletDetailBean.DataListBean>?)
}
