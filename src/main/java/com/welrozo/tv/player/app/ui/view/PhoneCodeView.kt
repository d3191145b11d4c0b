package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.dorrivex.baselibrary.base.l_2

/**
 * Phone code contract; the code-cleared and retry callbacks carry no data.
 */
interface PhoneCodeView : l_2 {

    /**
     * 显示输入框
     */
    fun showPhoneCode(verCodeEntity: VerCodeEntity)

    fun onCodeCleared()

    fun showCodeRetry()
}
