package com.welrozo.tv.player.app.utils

import com.dorrivex.baselibrary.validation.SPUtil
import com.welrozo.tv.player.app.bean.UserBean

/** The logged-in state that screens and presenters read: "user_login" and "user_id". */
object UserSession {
    fun onLoggedIn(user: UserBean? = null) {
        SPUtil.put("user_login", true)
        user?.id?.let { SPUtil.put("user_id", it) }
    }

    fun clear() {
        SPUtil.remove("user_login")
        SPUtil.remove("user_id")
    }
}
