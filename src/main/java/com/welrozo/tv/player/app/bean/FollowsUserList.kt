/*
 * Wraps a nullable mutable list of FollowsUserBean rows under dataList.
 */
package com.welrozo.tv.player.app.bean

class FollowsUserList {
    var dataList: MutableList<FollowsUserBean>? = null
}
