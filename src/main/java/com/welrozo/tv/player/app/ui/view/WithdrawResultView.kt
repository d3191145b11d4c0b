/*
 * Delivers the user's withdrawal information, which may be null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.WithdrawBean
import com.dorrivex.baselibrary.base.BaseView

interface WithdrawResultView : BaseView {

    /**
     * 显示用户提现信息
     */
    fun showWithdrawInfo(bean: WithdrawBean?)
}
