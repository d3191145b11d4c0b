/*
 * Short match name, time and the two team names, all nullable; SpecialBallItemBean holds one.
 */
package com.welrozo.tv.player.app.bean

class MatchInfo {
    var matchShortName: String? = null
    var matchTime: String? = null
    var homeTeamName: String? = null
    var awayTeamName: String? = null
}
