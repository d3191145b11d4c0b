/*
 * Groups MatchInfoEntity rows; matchLists may be null, but each matchInfos defaults to an empty
 * list.
 */
package com.welrozo.tv.player.app.bean

class MatchContentEntity {
    var matchLists: List<MatchListsBean>? = null

    class MatchListsBean {
        var matchInfos: List<MatchInfoEntity> = emptyList()
    }
}
