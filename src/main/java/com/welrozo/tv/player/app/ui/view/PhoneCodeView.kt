package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.dorrivex.baselibrary.base.BaseView

/**
 * Registration contract; the registered and retry callbacks carry no data.
 */
interface PhoneCodeView : BaseView {

    /**
     * 显示输入框
     */
    fun showVerCode(verCodeEntity: VerCodeEntity)

    fun showRegistered()

    fun showCodeRetry()
}
