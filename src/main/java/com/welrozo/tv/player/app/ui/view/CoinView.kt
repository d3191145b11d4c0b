/*
 * Hands a screen the coin entries to list as a read-only list that is never null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.CoinBean
import com.dorrivex.baselibrary.base.BaseView

interface CoinView : BaseView {
    /**
     * 展示金币列表
     */
    fun showCoins(list: List<CoinBean>)
}
