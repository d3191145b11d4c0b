/*
 * User center contract: the sign-in flag, the user's addresses, the task and the sign-in info each
 * arrive through their own callback. Only the flag may be null; the other three are never null.
 */
package com.welrozo.tv.player.app.ui.view

import com.welrozo.tv.player.app.bean.TaskEntity
import com.welrozo.tv.player.app.bean.UserAddressEntity
import com.welrozo.tv.player.app.bean.UserSignInfoEntity
import com.dorrivex.baselibrary.base.BaseView

interface UserCenterView : BaseView {

    /**
     * 是否已经签到
     */
    fun showSignedFlag(hasSigned: Boolean?)

    /**
     * 显示用户地址
     */
    fun showUserAddresses(addresses: MutableList<UserAddressEntity>)

    /**
     * 显示任务
     */
    fun showTask(task: TaskEntity)

    /**
     * 显示签到信息
     */
    fun showSignInInfo(info: UserSignInfoEntity)
}
