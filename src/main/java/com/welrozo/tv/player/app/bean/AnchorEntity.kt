/*
 * Mutable room-and-anchor record; every field is nullable and starts null until assigned.
 */
package com.welrozo.tv.player.app.bean

class AnchorEntity {
    var liveStatus: Int? = null
    var roomId: String? = null
    var matchCutImg: String? = null
    var anchorAvatar: String? = null
    var anchorName: String? = null
    var roomName: String? = null
    var sportsShortName: String? = null
}
