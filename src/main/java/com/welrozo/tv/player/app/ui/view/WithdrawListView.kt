/*
 * Delivers the withdrawal records as a non-null, read-only list.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.WithdrawListBean
import com.dorrivex.baselibrary.base.BaseView

interface WithdrawListView : BaseView {

    /**
     * 显示提现记录
     */
    fun showWithdrawList(list: List<WithdrawListBean>)
}
