/*
 * One red-list row: an id defaulting to 0, then avatar, nickname and title.
 */
package com.welrozo.tv.player.app.bean

class RedListData {
    var id: Int = 0
    var avatar: String? = null
    var nickName: String? = null
    var title: String? = null
}
