/*
 * Home and away team names; NewMatchDetailActivity shows them as "home VS away".
 */
package com.welrozo.tv.player.app.bean

class MatchTeamMsg {
    var homeTeamName: String? = null
    var awayTeamName: String? = null
}
