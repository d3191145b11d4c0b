/*
 * Checks how list adapters show their data and how paging ends. The first test binds hand-built
 * MatchInfoEntity rows in FollowMatchContentAdapter and reads score colours, labels and guide
 * icons. The second drives the live home's two match strips against the test server. The third
 * steps two paged screens until a short page stops loading more.
 */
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
    /**
     * g null leaves guides null; otherwise guides holds g empty entries. The date and time are
     * fixed so that the time label can be checked.
     */
    private fun match(st: Int, h: Int?, a: Int?, half: String?, corner: String?, g: Int?) = MatchInfoEntity().apply {
        status = st
        halftimeScore = half
        cornerKick = corner
        homeTeam = MatchInfoEntity.TeamBean().apply { score = h }
        awayTeam = MatchInfoEntity.TeamBean().apply { score = a }
        guides = g?.let { List(it) { MatchInfoEntity.GuidesBean() } }
        matchDate = "2024-05-18"
        matchTime = "19:30"
    }

    /**
     * The tall screen qualifier lets all four rows lay out, so findViewHolderForAdapterPosition
     * finds each of them.
     */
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
        // Maps the two score text colours to one-character labels so that each row can be compared
        // as a single string.
        val shade = mapOf(Color.parseColor("#353335") to "深", Color.parseColor("#8B8888") to "灰")
        // Each string holds the home and away shades, then status name, status and info joined by
        // |, then the visibility of four guide icons. Match 1 (2:1, started) gives dark then grey.
        // Match 2 (not started, corner "5", five guides) gives grey twice, VS, 5-0 and four icons
        // at most. Match 3 (1:1, full time) gives dark twice. Match 4 (0:1, half "2") gives grey
        // then dark and 2-0.
        val rows = listOf("深灰已开| - |半：1-0  角：5-3|1100", "灰灰未开| VS |半：0-0  角：5-0|1111",
            "深深完场| - |半：0-0  角：0-0|0000", "灰深已开| - |半：2-0  角：0-0|1111")
        rows.forEachIndexed { i, row ->
            val v = list.findViewHolderForAdapterPosition(i)!!.itemView
            fun tv(id: Int) = v.findViewById<TextView>(id)
            assertEquals(row, listOf(R.id.tv_home_score, R.id.tv_away_score).joinToString("") { shade[tv(it).currentTextColor]!! } +
                listOf(R.id.tv_status_name, R.id.tv_status, R.id.tv_info).joinToString("|") { tv(it).text } + "|" +
                listOf(R.id.iv_guest_1, R.id.iv_guest_2, R.id.iv_guest_3, R.id.iv_guest_4).joinToString("") { if (v.findViewById<View>(it).isShown) "1" else "0" })
            // The scores show as plain numbers, and the time label joins the month-day and the
            // kick-off time with a newline.
            if (i == 0) assertEquals("2 1 05-18\n19:30", "${tv(R.id.tv_home_score).text} ${tv(R.id.tv_away_score).text} ${tv(R.id.tv_time).text}")
        }
        val played = list.findViewHolderForAdapterPosition(0)!!
        // Rebinding must clear the scores left from the earlier match, not only skip setting them.
        list.adapter!!.bindViewHolder(played, 1) // a recycled row now shows a match that has not started
        assertEquals("", listOf(R.id.tv_home_score, R.id.tv_away_score).joinToString("") { played.itemView.findViewById<TextView>(it).text })
    }

    @Test fun liveHomeSwitchesStripsAndASubscribeUpdatesOnlyTheShownOne() {
        TestServer.use()
        SPUtil.setFirstLaunch(false)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun data(rv: RecyclerView?) = (rv?.adapter as LiveTopAdapter?)?.data.orEmpty()
        // Waits until the hot strip holds 6 matches and the anchor strip holds 4.
        idle(5000) { data(home.findViewById(R.id.mRecyclerView_top)).size == 6 && data(home.findViewById(R.id.mRecyclerView_top_1)).size == 4 }
        val (today, anchor) = listOf(R.id.mRecyclerView_top, R.id.mRecyclerView_top_1).map { home.findViewById<RecyclerView>(it) }
        // A strip counts when it is shown; a tab counts only when it is shown and selected.
        fun shown() = listOf<View>(today, anchor, home.findViewById(R.id.tv_tody_match), home.findViewById(R.id.tv_anchor_live))
            .map { it.isShown && (it is RecyclerView || it.isSelected) }
        fun tap(v: View) { ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); v.performClick() }
        // The home opens on the first strip with its tab selected.
        assertEquals(listOf(true, false, true, false), shown())
        tap(home.findViewById(R.id.tv_anchor_live))
        assertEquals(listOf(false, true, false, true), shown())
        // Lets the newly shown strip lay out its rows before its first row's view holder is looked
        // up.
        ShadowLooper.idleMainLooper(1, SECONDS)
        val subscribe = anchor.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_subscribe)
        tap(subscribe)
        // Logged out, the subscribe tap opens LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        SPUtil.put("user_login", true)
        tap(subscribe)
        // Only the shown strip's copy of m2 is updated; the same match in the hidden strip keeps
        // subscribe false.
        idle { data(anchor)[0].subscribe == true }
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("m2", true), data(anchor)[0].let { listOf(it.id, it.subscribe) })
        assertEquals(false, data(today).first { it.id == "m2" }.subscribe)
    }

    @Test fun fullPagesLetTheListLoadMoreAndAShortPageEndsIt() {
        TestServer.use()
        val images = Robolectric.buildActivity(TestRefreshActivity::class.java).setup().get()
        val messages = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        // Each triple gives a screen, the item count it should reach and whether another load
        // should start. The message list's first page has 3 items, which is short, so it never
        // loads more.
        for ((a, n, more) in listOf(Triple(images, 10, true), Triple(images, 20, true), Triple(images, 25, false), Triple(messages, 3, false))) {
            idle { a.getRecyclerView()!!.adapter!!.itemCount == n }
            // Gives the layout three seconds to finish before autoLoadMore is asked, so its answer
            // reflects the last page's size.
            ShadowLooper.idleMainLooper(3, SECONDS)
            assertEquals(n, a.getRecyclerView()!!.adapter!!.itemCount)
            assertEquals(more, a.getRefreshLayout()!!.autoLoadMore())
            ShadowLooper.idleMainLooper(3, SECONDS)
        }
    }
}
