package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.WithdrawBean
import com.dorrivex.baselibrary.base.l_2

/**
 * Withdrawal info may be null, so implementations must handle a missing bean.
 */
interface WithdrawResultView : l_2 {

    /**
     * 显示用户提现信息
     */
    fun showWithdrawInfo(bean: WithdrawBean?)
}
