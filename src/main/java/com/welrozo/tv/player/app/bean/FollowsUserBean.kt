/*
 * One follower as FollowsAdapter shows it: nickname, avatar and follow time, all nullable.
 */
package com.welrozo.tv.player.app.bean

class FollowsUserBean {
    var nickName: String? = null
    var avatar: String? = null
    var createTime: String? = null
}
