package com.welrozo.tv.player.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welrozo.tv.player.app.bean.MatchInfo
import com.qiumitx.app.R

/**
 * The match row inside a specialist material item: league, teams and time of its one match.
 */
class HaveMaterialListChildAdapter : BaseQuickAdapter<MatchInfo, BaseViewHolder>(R.layout.item_have_material_child) {
    override fun convert(helper: BaseViewHolder, item: MatchInfo) {
        helper.setText(R.id.tv_name, item.matchShortName).setText(R.id.tv_time, item.matchTime)
            .setText(R.id.tv_home, item.homeTeamName).setText(R.id.tv_away, item.awayTeamName)
    }
}
