/*
 * An image key and a verification code, both nullable strings.
 */
package com.welrozo.tv.player.app.bean

class VerCodeEntity {
    var imgKey: String? = null
    var verCode: String? = null
}
