/*
 * A user id, 0 by default, and a nullable nickname.
 */
package com.welrozo.tv.player.app.bean

class UserBean {
    var id: Int = 0
    var nickName: String? = null
}
