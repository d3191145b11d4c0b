package com.welrozo.tv.player.app.rules

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.baselibrary.validation.SPUtil
import com.qiumitx.app.R
import com.welrozo.tv.player.app.TestServer
import com.welrozo.tv.player.app.bean.MatchInfoEntity
import com.welrozo.tv.player.app.idle
import com.welrozo.tv.player.app.ui.activity.*
import com.welrozo.tv.player.app.ui.adapter.FollowMatchContentAdapter
import com.welrozo.tv.player.app.ui.adapter.LiveTopAdapter
import com.welrozo.tv.player.app.ui.testRefresh.TestRefreshActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import java.time.Duration
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class ListRulesTest {
    private fun match(status: Int, home: Int?, away: Int?, half: String?, corner: String?, guides: Int?) = MatchInfoEntity().also {
        it.status = status
        it.halftimeScore = half
        it.cornerKick = corner
        it.homeTeam = MatchInfoEntity.TeamBean().apply { score = home }
        it.awayTeam = MatchInfoEntity.TeamBean().apply { score = away }
        it.guides = guides?.let { n -> List(n) { MatchInfoEntity.GuidesBean() } }
        it.matchDate = "2024-05-18"
        it.matchTime = "19:30"
    }

    @Test @Config(qualifiers = "h2000dp")
    fun followedMatchRowsColourScoresPadFiguresLabelStatusAndShowUpToFourGuides() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(host).apply {
            layoutManager = LinearLayoutManager(host)
            adapter = FollowMatchContentAdapter().apply { setNewData(listOf(match(1, 2, 1, "1:0", "5:3", 2),
                match(2, null, null, "", "5", 5), match(3, 1, 1, null, null, null), match(1, 0, 1, "2", "", 4))) }
        }
        host.setContentView(list)
        ShadowLooper.idleMainLooper(1, SECONDS)
        val dark = Color.parseColor("#353335")
        val grey = Color.parseColor("#8B8888")
        val rows = listOf(listOf(dark, grey, "已开", " - ", "半：1-0  角：5-3", 2), listOf(grey, grey, "未开", " VS ", "半：0-0  角：5-0", 4),
            listOf(dark, dark, "完场", " - ", "半：0-0  角：0-0", 0), listOf(grey, dark, "已开", " - ", "半：2-0  角：0-0", 4))
        rows.forEachIndexed { i, row ->
            val v = list.findViewHolderForAdapterPosition(i)!!.itemView
            fun tv(id: Int) = v.findViewById<TextView>(id)
            val guides = listOf(R.id.iv_guest_1, R.id.iv_guest_2, R.id.iv_guest_3, R.id.iv_guest_4).map { v.findViewById<View>(it).visibility == View.VISIBLE }
            assertEquals(row.dropLast(1) + listOf(List(4) { it < row.last() as Int }), listOf(tv(R.id.tv_home_score).currentTextColor,
                tv(R.id.tv_away_score).currentTextColor) + listOf(R.id.tv_status_name, R.id.tv_status, R.id.tv_info).map { tv(it).text.toString() } + listOf(guides))
            if (i == 0) assertEquals("2 1 05-18\n19:30", "${tv(R.id.tv_home_score).text} ${tv(R.id.tv_away_score).text} ${tv(R.id.tv_time).text}")
        }
    }

    @Test fun liveHomeSwitchesStripsAndASubscribeUpdatesOnlyTheShownOne() {
        TestServer.use()
        SPUtil.setFirstLaunch(false)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (today, anchor) = listOf(R.id.mRecyclerView_top, R.id.mRecyclerView_top_1).map { home.findViewById<RecyclerView>(it) }
        fun data(rv: RecyclerView) = (rv.adapter as LiveTopAdapter).data
        fun shown() = listOf(today, anchor).map { it.visibility == View.VISIBLE } +
            listOf(R.id.tv_tody_match, R.id.tv_anchor_live).map { home.findViewById<View>(it).isSelected }
        fun tap(v: View) { ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); v.performClick() }
        idle(5000) { data(today).size == 6 && data(anchor).size == 4 }
        assertEquals(listOf(true, false, true, false), shown())
        tap(home.findViewById(R.id.tv_anchor_live))
        assertEquals(listOf(false, true, false, true), shown())
        ShadowLooper.idleMainLooper(1, SECONDS)
        val subscribe = anchor.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_subscribe)
        tap(subscribe)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        SPUtil.put("user_login", true)
        tap(subscribe)
        idle { ShadowToast.getTextOfLatestToast() == "预约成功" }
        assertEquals("m2", data(anchor)[0].id)
        assertEquals(true, data(anchor)[0].subscribe)
        assertEquals(false, data(today).first { it.id == "m2" }.subscribe)
    }

    @Test fun fullPagesLetTheListLoadMoreAndAShortPageEndsIt() {
        TestServer.use()
        val images = Robolectric.buildActivity(TestRefreshActivity::class.java).setup().get()
        for ((n, more) in listOf(10 to true, 20 to true, 25 to false)) {
            idle { images.getRecyclerView()!!.adapter!!.itemCount == n }
            ShadowLooper.idleMainLooper(3, SECONDS)
            assertEquals(n, images.getRecyclerView()!!.adapter!!.itemCount)
            assertEquals(more, images.getRefreshLayout()!!.autoLoadMore())
            ShadowLooper.idleMainLooper(3, SECONDS)
        }
        val messages = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        idle { messages.getRecyclerView()!!.adapter!!.itemCount == 3 }
        ShadowLooper.idleMainLooper(3, SECONDS)
        assertFalse(messages.getRefreshLayout()!!.autoLoadMore())
    }
}
