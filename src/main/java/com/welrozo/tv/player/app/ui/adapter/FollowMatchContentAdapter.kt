/*
 * Binds each MatchInfoEntity to a followed-match row. The row shows a subscribe icon, team names
 * and logos, scores colored by which side leads, a half-time and corner line, a date and time
 * text, a status label taken from item.status, and up to four guide avatars. Tapping the subscribe
 * icon does not change the item; it posts a SubscribeEvent on the default EventBus for some
 * receiver to act on. The four guest avatar views are hidden on every bind before the guides list
 * re-shows the ones in use, so recycled rows don't keep old avatars.
 */
package com.welrozo.tv.player.app.ui.adapter

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welrozo.tv.player.app.event.SubscribeEvent
import com.welrozo.tv.player.app.bean.MatchInfoEntity
import com.welrozo.tv.player.app.utils.ImageLoader
import com.qiumitx.app.R
import org.greenrobot.eventbus.EventBus

class FollowMatchContentAdapter : BaseQuickAdapter<MatchInfoEntity, BaseViewHolder>(R.layout.item_match_content_2) {
    /**
     * The second event argument is the requested new state. Because ?: binds tighter than ==, it
     * is true when subscribe is null or false and false when it is true. layoutPosition tells the
     * receiver which row was tapped.
     */
    private fun onSubscribeClick(item: MatchInfoEntity, helper: BaseViewHolder, view: View) {
        EventBus.getDefault().post(
            SubscribeEvent(item.id,
                item.subscribe ?: false == false, "SUBSCRIBE_FOLLOW", helper.layoutPosition)
        )
    }

    override fun convert(helper: BaseViewHolder, item: MatchInfoEntity) {
        // Clicks on the guest avatars reach the adapter's item-child click listener rather than
        // being handled here.
        helper.addOnClickListener(R.id.iv_guest_1).addOnClickListener(R.id.iv_guest_2)
            .addOnClickListener(R.id.iv_guest_3).addOnClickListener(R.id.iv_guest_4)
        helper.setGone(R.id.iv_guest_1, false).setGone(R.id.iv_guest_2, false)
            .setGone(R.id.iv_guest_3, false).setGone(R.id.iv_guest_4, false)
        val subscribeImage = helper.getView<ImageView>(R.id.iv_subscribe)
        subscribeImage.setImageResource(if (item.subscribe ?: false == true) R.mipmap.match_subscribe else R.mipmap.match_unsubscribed)
        // The listener is reassigned on every bind so that the click uses this row's current item
        // and holder, not those of an item bound earlier.
        subscribeImage.onSingleClick { onSubscribeClick(item, helper, it) }
        val homeTeam = item.homeTeam
        val awayTeam = item.awayTeam
        // A missing team or score counts as 0, both for coloring and for display.
        val homeScore = homeTeam?.score ?: 0
        val awayScore = awayTeam?.score ?: 0
        // The leading side gets #353335 and the other side gets #8B8888. The homeScore == 0 branch
        // is reached only when the scores are equal, so 0-0 colors both sides #8B8888, while any
        // other draw, such as 2-2, colors both #353335.
        when {
            homeScore > awayScore -> {
                helper.setTextColor(R.id.tv_home_score,
                    Color.parseColor("#353335"))
                helper.setTextColor(R.id.tv_away_score,
                    Color.parseColor("#8B8888"))
            }
            homeScore < awayScore -> {
                helper.setTextColor(R.id.tv_away_score,
                    Color.parseColor("#353335"))
                helper.setTextColor(R.id.tv_home_score,
                    Color.parseColor("#8B8888"))
            }
            homeScore == 0 -> {
                helper.setTextColor(R.id.tv_away_score,
                    Color.parseColor("#8B8888"))
                helper.setTextColor(R.id.tv_home_score,
                    Color.parseColor("#8B8888"))
            }
            else -> {
                helper.setTextColor(R.id.tv_away_score,
                    Color.parseColor("#353335"))
                helper.setTextColor(R.id.tv_home_score,
                    Color.parseColor("#353335"))
            }
        }
        val halftimeScore = item.halftimeScore
        // Scores arrive as "home:away" text. A single-part result such as "2" becomes ["2", "0"],
        // and an empty string becomes ["0", "0"]. A null field stays null and later prints as 0-0.
        // Only the first two parts are used, so "1:2:3" shows 1-2.
        var splitHalfTimeScore: List<String>? = halftimeScore?.trim()?.split(":")
        val cornerKickScore = item.cornerKick
        // Unlike the half-time value, the corner value is not trimmed before splitting, and its
        // parts are printed untrimmed.
        var splitCornerKickScore: List<String>? = cornerKickScore?.split(":")
        if (splitHalfTimeScore != null && splitHalfTimeScore.isEmpty()) {
            Log.e("matchInfo", "half 0 $splitHalfTimeScore")
            splitHalfTimeScore = arrayListOf("0", "0")
        }
        if (splitHalfTimeScore != null && splitHalfTimeScore.size == 1) {
            Log.e("matchInfo", "half 1 $splitHalfTimeScore")
            splitHalfTimeScore =
                arrayListOf(if (splitHalfTimeScore[0]
                        .isEmpty()
                ) "0" else splitHalfTimeScore[0], "0")
        }
        if (splitCornerKickScore != null && splitCornerKickScore.isEmpty()) {
            Log.e("matchInfo", "cornerKick 0 $splitCornerKickScore")
            splitCornerKickScore = arrayListOf("0", "0")
        }
        if (splitCornerKickScore != null && splitCornerKickScore.size == 1) {
            Log.e("matchInfo", "cornerKick 1 $splitCornerKickScore")
            splitCornerKickScore =
                arrayListOf(if (splitCornerKickScore[0]
                        .isEmpty()
                ) "0" else splitCornerKickScore[0], "0")
        }
        // The date keeps only the text after its first "-", so "a-b-c" becomes "b-c". With no "-",
        // indexOf returns -1 and the whole string is kept. An empty result falls back to the full
        // matchDate, and a null matchDate prints as "null".
        var time: String = ""
        try {
            time = item.matchDate.toString()
                .substring(item.matchDate.toString().indexOf("-") + 1)
        } catch (e: Exception) {
        }

        // The date and matchTime are shown on two lines. For half-time "1:0" and corners "5:3",
        // the info line reads "半：1-0  角：5-3".
        helper.setText(R.id.tv_time,
            (time.ifEmpty { item.matchDate.toString() }.plus("\n")) + item.matchTime)
            .setText(R.id.tv_info,
                "半：${splitHalfTimeScore?.get(0)?.trim() ?: 0}-${splitHalfTimeScore?.get(1)?.trim() ?: 0}" +
                        "  角：${splitCornerKickScore?.get(0) ?: 0}-${splitCornerKickScore?.get(1) ?: 0}")
            .getView<TextView>(R.id.tv_name).setText(item.matchShortName)
        // 2: not started, 1: in progress, 3: finished
        when (item.status) {
            // For a match not yet started, both scores are cleared so a recycled row shows no old
            // numbers, and the middle text reads VS.
            2 -> {
                helper.setText(R.id.tv_status_name, "未开").setText(R.id.tv_home_score, "").setText(R.id.tv_away_score, "")
                helper.getView<TextView>(R.id.tv_status).run {
                    text = " VS "
                    setTextColor(mContext.getColor(R.color.color_758199))
                }
            }
            // In-progress and finished matches both show the numeric scores with a dash between
            // them. Any status other than 1, 2 or 3 leaves these views as the previous bind left
            // them.
            1 -> {
                helper.setText(R.id.tv_status_name, "已开")
                    .setText(R.id.tv_home_score, "$homeScore")
                    .setText(R.id.tv_away_score, "$awayScore").getView<TextView>(R.id.tv_status).run {
                        text = " - "
                        setTextColor(mContext.getColor(R.color.color_FC7436))
                    }
            }

            3 -> {
                helper.setText(R.id.tv_status_name, "完场").setText(R.id.tv_home_score, "$homeScore")
                    .setText(R.id.tv_away_score, "$awayScore").getView<TextView>(R.id.tv_status).run {
                        text = " - "
                        setTextColor(mContext.getColor(R.color.color_FC7436))
                    }

            }
        }
        helper.setText(R.id.tv_home, homeTeam?.teamName).setText(R.id.tv_away, awayTeam?.teamName)
        ImageLoader.loadImage(
            helper.itemView,
            homeTeam?.teamIcon,
            helper.getView(R.id.iv_home),
            R.mipmap.place_holder_team_logo_small
        )
        ImageLoader.loadImage(
            helper.itemView,
            awayTeam?.teamIcon,
            helper.getView(R.id.iv_away),
            R.mipmap.place_holder_team_logo_small
        )
        // One to four guides show that many avatars, in list order. The when has no branch for
        // more than four, so the size > 4 check below shows only the first four guides. A null or
        // empty list leaves all four avatar views hidden.
        val guides = item.guides
        if (!guides.isNullOrEmpty()) {
            when (guides.size) {
                1 -> {
                    helper.setGone(R.id.iv_guest_1, true)
                    ImageLoader.loadAvatar(
                        helper.itemView,
                        guides[0].avatar,
                        helper.getView(R.id.iv_guest_1)
                    )
                }

                2 -> {
                    helper.setGone(R.id.iv_guest_1, true)
                    helper.setGone(R.id.iv_guest_2, true)
                    ImageLoader.loadAvatar(
                        helper.itemView,
                        guides[0].avatar,
                        helper.getView(R.id.iv_guest_1)
                    )
                    ImageLoader.loadAvatar(
                        helper.itemView,
                        guides[1].avatar,
                        helper.getView(R.id.iv_guest_2)
                    )
                }
                3 -> {
                    helper.setGone(R.id.iv_guest_1, true)
                    helper.setGone(R.id.iv_guest_2, true)
                    helper.setGone(R.id.iv_guest_3, true)
                    ImageLoader.loadAvatar(
                        helper.itemView,
                        guides[0].avatar,
                        helper.getView(R.id.iv_guest_1)
                    )
                    ImageLoader.loadAvatar(
                        helper.itemView,
                        guides[1].avatar,
                        helper.getView(R.id.iv_guest_2)
                    )
                    ImageLoader.loadAvatar(
                        helper.itemView,
                        guides[2].avatar,
                        helper.getView(R.id.iv_guest_3)
                    )
                }
                4 -> {
                    helper.setGone(R.id.iv_guest_1, true)
                    helper.setGone(R.id.iv_guest_2, true)
                    helper.setGone(R.id.iv_guest_3, true)
                    helper.setGone(R.id.iv_guest_4, true)
                    ImageLoader.loadAvatar(
                        helper.itemView,
                        guides[0].avatar,
                        helper.getView(R.id.iv_guest_1)
                    )
                    ImageLoader.loadAvatar(
                        helper.itemView,
                        guides[1].avatar,
                        helper.getView(R.id.iv_guest_2)
                    )
                    ImageLoader.loadAvatar(
                        helper.itemView,
                        guides[2].avatar,
                        helper.getView(R.id.iv_guest_3)
                    )
                    ImageLoader.loadAvatar(
                        helper.itemView,
                        guides[3].avatar,
                        helper.getView(R.id.iv_guest_4)
                    )
                }
            }
            if (guides.size > 4) {
                helper.setGone(R.id.iv_guest_1, true)
                helper.setGone(R.id.iv_guest_2, true)
                helper.setGone(R.id.iv_guest_3, true)
                helper.setGone(R.id.iv_guest_4, true)
                ImageLoader.loadAvatar(
                    helper.itemView,
                    guides[0].avatar,
                    helper.getView(R.id.iv_guest_1)
                )
                ImageLoader.loadAvatar(
                    helper.itemView,
                    guides[1].avatar,
                    helper.getView(R.id.iv_guest_2)
                )
                ImageLoader.loadAvatar(
                    helper.itemView,
                    guides[2].avatar,
                    helper.getView(R.id.iv_guest_3)
                )
                ImageLoader.loadAvatar(
                    helper.itemView,
                    guides[3].avatar,
                    helper.getView(R.id.iv_guest_4)
                )
            }
        }
    }

}
