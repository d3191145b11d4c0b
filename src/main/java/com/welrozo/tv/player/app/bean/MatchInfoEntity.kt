/*
 * One match as ReservedMatchActivity lists it: a non-null id, subscribe flag, status, date, time,
 * scores, both teams and guide avatars.
 */
package com.welrozo.tv.player.app.bean

class MatchInfoEntity {
    var id: String = ""
    /**
     * ReservedMatchActivity.showReservation sets this to the opposite of cancelled when a
     * reservation reply arrives.
     */
    var subscribe: Boolean? = null
    var status: Int? = null
    var matchDate: String? = null
    var matchTime: String? = null
    var matchShortName: String? = null
    var halftimeScore: String? = null
    var cornerKick: String? = null
    var homeTeam: TeamBean? = null
    var awayTeam: TeamBean? = null
    var guides: List<GuidesBean>? = null

    class TeamBean {
        var teamName: String? = null
        var teamIcon: String? = null
        var score: Int? = null
    }

    class GuidesBean {
        var avatar: String? = null
    }
}
