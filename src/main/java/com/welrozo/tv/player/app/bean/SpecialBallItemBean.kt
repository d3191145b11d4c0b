/*
 * One material row: a nullable expert with title and beforeTime, and a non-null matchInfo that
 * starts as an empty MatchInfo.
 */
package com.welrozo.tv.player.app.bean

class SpecialBallItemBean {
    var expert: ExpertBean? = null
    var matchInfo: MatchInfo = MatchInfo()

    class ExpertBean {
        var title: String? = null
        var beforeTime: String? = null
    }
}
