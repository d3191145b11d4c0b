/*
 * Runs the content screens against the local test server: followed anchors, the MVP and refresh
 * templates, the live home, a live room's ranks, a match's red list and expert follow. Each test
 * opens an activity with optional extras, waits for list rows to appear, reads their text, taps a
 * row and checks the intent that was launched. For several actions the test reopens the screen, so
 * the result is checked against what the server reports.
 */
package com.welrozo.tv.player.app.content

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorrivex.baselibrary.validation.SPUtil
import com.qiumitx.app.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welrozo.tv.player.app.TestServer
import com.welrozo.tv.player.app.idle
import com.welrozo.tv.player.app.ui.activity.*
import com.welrozo.tv.player.app.ui.adapter.LiveTopAdapter
import com.welrozo.tv.player.app.ui.testMvp.TestMvpActivity
import com.welrozo.tv.player.app.ui.testRefresh.TestRefreshActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The content jobs, driven through the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    @Before
    fun server() = TestServer.use()

    /**
     * Int extras are kept as Int, so "red_detail_id" to 1 can be read with getIntExtra. Any other
     * value is turned into a String, so "room_id" to "1001" arrives as the string 1001.
     */
    private fun <A : Activity> open(c: Class<A>, vararg extras: Pair<String, Any>): A {
        val i = Intent(RuntimeEnvironment.getApplication(), c)
        extras.forEach { (k, v) -> if (v is Int) i.putExtra(k, v) else i.putExtra(k, "$v") }
        return Robolectric.buildActivity(c, i).setup().get()
    }

    /** Waits for n rows in the list of id and gives their text of textId. */
    private fun rows(root: View, id: Int, n: Int, textId: Int = R.id.tv_name): List<String> {
        val rv = root.findViewById<RecyclerView>(id)
        // childCount counts only laid-out children, so n must be the number of rows that fit on
        // screen, not the adapter size.
        idle { rv.childCount == n }
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    /**
     * pos is a child index among the laid-out rows, which matches the adapter position only while
     * the list has not scrolled.
     */
    private fun tap(root: View, id: Int, pos: Int) = root.findViewById<RecyclerView>(id).getChildAt(pos).performClick()

    /**
     * Consumes the next launched intent and returns null if no activity was launched.
     */
    private fun opened(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun followedAnchors() {
        val a = open(FollowActivity::class.java)
        assertEquals(listOf("阿杰", "小鹿", "老周"), rows(a.window.decorView, R.id.recyclerView, 3))
        // Tapping the first, live anchor opens their room with its id and cover image.
        tap(a.window.decorView, R.id.recyclerView, 0)
        val live = opened(a)
        assertEquals(LiveActivity::class.java.name, live.component?.className)
        assertEquals("1001", live.getStringExtra("room_id"))
        assertTrue(live.getStringExtra("room_cover")!!.endsWith("img/1e88e5.png"))
        // The third anchor is not live: tapping shows a toast and launches nothing.
        tap(a.window.decorView, R.id.recyclerView, 2)
        assertEquals("您关注的主播未开播", ShadowToast.getTextOfLatestToast())
        assertNull(opened(a))
    }

    @Test
    fun mvpTemplate() {
        // The requests run on the main thread, so their replies are all in once the looper is idle.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            val a = open(TestMvpActivity::class.java)
            // Runs everything queued on the main looper. Because of the trampoline scheduler, that
            // includes the request replies.
            ShadowLooper.idleMainLooper()
            assertNull(ShadowToast.getTextOfLatestToast()) // an unreached or refused request toasts
            // single() also asserts that the screen has exactly one clickable Button.
            a.window.decorView.touchables.filterIsInstance<Button>().single().performClick()
            assertEquals(a.getString(R.string.app_name), ShadowToast.getTextOfLatestToast())
        } finally {
            // Resets in finally so the trampoline scheduler does not leak into later tests when an
            // assertion fails.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun refreshTemplatePaging() {
        val a = open(TestRefreshActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        val layout = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The server serves 25 items in pages of 10, so the counts run 10, 20, 25, and the third
        // page holds only 5.
        for (n in listOf(10, 20, 25)) {
            // autoLoadMore returns true when it starts a load. The first page arrives without it.
            if (n > 10) assertTrue(layout.autoLoadMore())
            idle { rv.adapter!!.itemCount == n }
            assertEquals(n, rv.adapter!!.itemCount)
            // Gives the refresh layout's finish handling three seconds of looper time before the
            // next load is tried.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        }
        assertFalse(layout.autoLoadMore()) // the short page was the last
        // A refresh reloads only the first page, so the count drops back from 25 to 10.
        assertTrue(layout.autoRefresh())
        idle { rv.adapter!!.itemCount == 10 }
        assertEquals(10, rv.adapter!!.itemCount)
    }

    @Test
    fun liveMatchHome() {
        // Clears the first-launch flag before MainActivity opens; after that, the home fragment is
        // expected in fl_container.
        SPUtil.setFirstLaunch(false)
        val a = open(MainActivity::class.java)
        idle { a.supportFragmentManager.findFragmentById(R.id.fl_container)?.view != null }
        val v = a.supportFragmentManager.findFragmentById(R.id.fl_container)!!.requireView()
        assertEquals(listOf("阿杰", "小鹿", "大海"), rows(v, R.id.mRecyclerView, 3))
        val strip = v.findViewById<RecyclerView>(R.id.mRecyclerView_top)
        val ids = { s: RecyclerView -> (s.adapter as LiveTopAdapter).data.map { it.id } }
        val strip1 = v.findViewById<RecyclerView>(R.id.mRecyclerView_top_1)
        // Waits until the first strip has laid out rows and the second strip's adapter holds all
        // four upcoming matches.
        idle { strip.childCount > 0 && ids(strip1).size == 4 }
        assertEquals(listOf("m1", "m2", "m4", "m3", "m5", "m6"), ids(strip)) // hot matches
        // The upcoming strip is a subset of the hot strip (m1 and m5 are absent) and keeps its
        // order.
        assertEquals(listOf("m2", "m4", "m3", "m6"), ids(strip1)) // upcoming
        assertEquals(3, (v.findViewById<ViewGroup>(R.id.banner_view).getChildAt(0) as ViewPager).adapter?.count)

        val icon = { strip.getChildAt(0).findViewById<ImageView>(R.id.iv_subscribe) }
        val iconRes = { shadowOf(icon().drawable).createdFromResId }
        // The first row of the hot strip (m1) starts unsubscribed.
        assertEquals(R.mipmap.match_unsubscribed, iconRes())
        icon().performClick()
        // Subscribing while logged out launches LoginActivity and leaves the icon as it was.
        assertEquals(LoginActivity::class.java.name, opened(a).component?.className)
        SPUtil.put("user_login", true)
        // With the login flag set and the clock a second on, the same tap now subscribes on the
        // server.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        icon().performClick()
        idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast())
        idle { iconRes() == R.mipmap.match_subscribe }
        assertEquals(R.mipmap.match_subscribe, iconRes())
        // A successful subscribe launches no activity.
        assertNull(opened(a))

        tap(v, R.id.mRecyclerView, 0)
        assertEquals("1001", opened(a).getStringExtra("room_id"))
    }

    @Test
    fun liveRoomRanks() {
        val a = open(LiveActivity::class.java, "room_id" to "1001")
        assertEquals(listOf("红魔球迷", "蓝月亮", "追风少年", "路人甲"), rows(a.window.decorView, R.id.recyclerView, 4))
        // The rank column numbers the four rows from 1 in the order the server gave them.
        assertEquals(listOf("1", "2", "3", "4"), rows(a.window.decorView, R.id.recyclerView, 4, R.id.tv_rank))
    }

    @Test
    fun matchRedList() {
        val a = open(NewMatchDetailActivity::class.java, "match_bean_id" to "m1")
        assertEquals(listOf("红单王", "数据帝", "篮球老炮"), rows(a.window.decorView, R.id.recyclerView, 3))
        tap(a.window.decorView, R.id.recyclerView, 1)
        val detail = opened(a)
        assertEquals(MaterialDetailActivity::class.java.name, detail.component?.className)
        // The second red-list row passes its id, 2, as an Int extra.
        assertEquals(2, detail.getIntExtra("red_detail_id", 0))
    }

    @Test
    fun expertDetailFocus() {
        // Each call opens a new detail screen and waits until the server's record (id 1) has been
        // shown.
        fun detail() = open(MaterialDetailActivity::class.java, "red_detail_id" to 1).also { a ->
            idle { a.findViewById<TextView>(R.id.tv_name).text.toString() == "红单王" }
            assertEquals("曼城主场优势明显，看好主胜", a.findViewById<TextView>(R.id.tv_title).text.toString())
        }
        // The first click follows and the second unfollows. After each click, a newly opened
        // screen shows the same label, which shows the server stored the change.
        for (now in listOf("已关注", "关注")) {
            val focus = detail().findViewById<TextView>(R.id.tv_focus)
            focus.performClick()
            idle { focus.text.toString() == now }
            assertEquals(now, focus.text.toString())
            assertEquals(now, detail().findViewById<TextView>(R.id.tv_focus).text.toString()) // the server's state
        }
        // Calls the presenter directly, not through the button, and the server's state then reads
        // as followed again.
        val focus = detail().apply { presenter!!.favoriteMaterial("1") }.findViewById<TextView>(R.id.tv_focus)
        idle { focus.text.toString() == "已关注" }
        assertEquals("已关注", detail().findViewById<TextView>(R.id.tv_focus).text.toString())
    }
}
