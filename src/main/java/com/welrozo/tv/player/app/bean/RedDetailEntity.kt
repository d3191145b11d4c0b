/*
 * Expert material detail; MaterialDetailActivity treats a null focus as not focused.
 */
package com.welrozo.tv.player.app.bean

class RedDetailEntity {
    var nickName: String? = null
    var title: String? = null
    var content: String? = null
    var focus: Boolean? = null
}
