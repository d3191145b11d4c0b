/*
 * Withdrawal contract: a successful result arrives as a non-null entity, and a failure arrives as
 * a message that may be null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.WithdrawBean
import com.dorrivex.baselibrary.base.BaseView

interface WithdrawView : BaseView {

    /**
     * 显示提现结果
     */
    fun showWithdrawResult(result: WithdrawBean)

    /**
     * 提现失败
     */
    fun showWithdrawError(message: String?)
}
