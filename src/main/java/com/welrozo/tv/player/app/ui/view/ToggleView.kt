package com.welrozo.tv.player.app.ui.view

import com.dorrivex.baselibrary.base.BaseView

/**
 * 监听 Toggle 事件
 **/
interface ToggleView : BaseView {

    /**
     * 内容展示
     */
    fun showCount(count: Int?)

    /**
     * 显示状态
     */
    fun showToggleState(selected: Boolean?)

    /**
     * 点击事件
     */
    fun onToggleClick()

}
