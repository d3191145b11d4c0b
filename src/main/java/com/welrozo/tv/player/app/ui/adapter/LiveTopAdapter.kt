package com.welrozo.tv.player.app.ui.adapter

import android.view.View
import androidx.fragment.app.Fragment
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welrozo.tv.player.app.bean.MatchContentBean
import com.welrozo.tv.player.app.event.SubscribeEvent
import com.qiumitx.app.R
import org.greenrobot.eventbus.EventBus

/**
 * Binds the match strip items of the live/match home. The subscribe icon posts the wanted state
 * with type "SUBSCRIBE_TOP"; the fragment decides whether the user may reserve.
 */
class LiveTopAdapter(val fragment: Fragment) :
    BaseQuickAdapter<MatchContentBean.MatchListsBean.MatchInfosBean, BaseViewHolder>(R.layout.item_live_top) {

    override fun convert(helper: BaseViewHolder, item: MatchContentBean.MatchListsBean.MatchInfosBean) {
        val subscribed = item.subscribe == true
        helper.setText(R.id.tv_name, item.matchShortName).setText(R.id.tv_time, item.matchTime)
            .setText(R.id.tv_home, item.homeTeamName).setText(R.id.tv_away, item.awayTeamName)
            .setImageResource(R.id.iv_subscribe, if (subscribed) R.mipmap.match_subscribe else R.mipmap.match_unsubscribed)
        helper.getView<View>(R.id.iv_subscribe).onSingleClick {
            EventBus.getDefault().post(SubscribeEvent(item.id, !subscribed, "SUBSCRIBE_TOP", helper.layoutPosition))
        }
    }
}
