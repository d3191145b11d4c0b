package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.WithdrawListBean
import com.dorrivex.baselibrary.base.l_2

/**
 * Delivers withdrawal records as a read-only, non-null list.
 */
interface WithdrawListView : l_2 {

    /**
     * 显示提现记录
     */
    fun showWithdrawList(list: List<WithdrawListBean>)
}
