/*
 * Wraps a nullable mutable list of RedListData rows under dataList.
 */
package com.welrozo.tv.player.app.bean

class RedListEntity {
    var dataList: MutableList<RedListData>? = null
}
