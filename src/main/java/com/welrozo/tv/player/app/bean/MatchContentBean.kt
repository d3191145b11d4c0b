/*
 * Match lists nested two deep: matchLists holds MatchListsBean groups, each with its own
 * matchInfos of MatchInfosBean rows; both lists are nullable.
 */
package com.welrozo.tv.player.app.bean

class MatchContentBean {
    var matchLists: List<MatchListsBean>? = null

    class MatchListsBean {
        var matchInfos: List<MatchInfosBean>? = null

        class MatchInfosBean {
            /**
             * The id is never null and starts as an empty string, unlike every other field here.
             */
            var id: String = ""
            var sportsType: String? = null
            var subscribe: Boolean? = null
            var matchShortName: String? = null
            var matchTime: String? = null
            var homeTeamName: String? = null
            var awayTeamName: String? = null
        }
    }
}
