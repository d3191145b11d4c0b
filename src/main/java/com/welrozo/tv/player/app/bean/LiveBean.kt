/*
 * A page of live rooms: dataList holds DataListBean rows, each a room with its anchor, cover, room
 * name, sport and hotNum, the last kept as a string rather than a number.
 */
package com.welrozo.tv.player.app.bean

class LiveBean {
    var dataList: List<DataListBean>? = null

    class DataListBean {
        var roomId: String? = null
        var matchCutImg: String? = null
        var anchorAvatar: String? = null
        var anchorName: String? = null
        var roomName: String? = null
        var sportsShortName: String? = null
        var hotNum: String? = null
    }
}
