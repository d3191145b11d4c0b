/*
 * Holds a single nullable msg string.
 */
package com.welrozo.tv.player.app.bean

class WithdrawInfoBean {
    var msg: String? = null
}
