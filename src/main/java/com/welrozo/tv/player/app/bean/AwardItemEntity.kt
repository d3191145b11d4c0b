/*
 * Four nullable strings for one award record, each null until set.
 */
package com.welrozo.tv.player.app.bean

class AwardItemEntity {
    var activityName: String? = null
    var prize: String? = null
    var time: String? = null
    var orderStatus: String? = null
}
