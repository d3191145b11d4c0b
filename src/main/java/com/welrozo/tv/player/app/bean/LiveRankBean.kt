/*
 * One rank entry: nickname, avatar and a nullable integer score.
 */
package com.welrozo.tv.player.app.bean

class LiveRankBean {
    var nickName: String? = null
    var avatar: String? = null
    var score: Int? = null
}
