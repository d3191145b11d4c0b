/*
 * Walks a first launch end to end under Robolectric: the launcher routes to the guide and
 * finishes, the guide's start button unlocks on its third page and opens the home, and the home
 * fills its list from the TestServer replies, caching three banners and paging them.
 */
package com.welrozo.tv.player.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorrivex.baselibrary.validation.SPUtil
import com.qiumitx.app.R
import com.welrozo.tv.player.app.bean.BannerBean
import com.welrozo.tv.player.app.ui.activity.GuideActivity
import com.welrozo.tv.player.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun firstLaunchShowsTheGuideWhoseLastPageStartsTheHome() {
        // Restarts the server and drops earlier EventBus subscribers before any screen is built.
        TestServer.use()
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toGuide = shadowOf(launcher).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)
        // On a first launch the launcher hands over to the guide and closes itself.
        assertTrue(launcher.isFinishing)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        val start = guide.findViewById<View>(R.id.tvStart)
        // The start button stays disabled until the last page is reached.
        assertFalse(start.isEnabled)
        // Page index 2 is the third page, which enables the button.
        guide.findViewById<ViewPager>(R.id.mViewPager).currentItem = 2
        assertTrue(start.isEnabled)
        start.performClick()
        val toHome = shadowOf(guide).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toHome.component!!.className)

        // The home is built from the exact intent the guide sent.
        val home = Robolectric.buildActivity(MainActivity::class.java, toHome).setup().get()
        // Waits up to 5 seconds until the list has items; a missing RecyclerView or adapter counts
        // as 0 and keeps waiting.
        idle(5000) { home.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.itemCount ?: 0 > 0 }
        assertFalse(home.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val banners = SPUtil.readObject("banner_list") as List<BannerBean>
        // The banners come from the server reply cached under "banner_list", in server order.
        assertEquals(listOf("欧冠决赛竞猜", "新人注册礼", "今晚焦点战"), banners.map { it.title })
        val bannerPages = (home.findViewById<android.view.ViewGroup>(R.id.banner_view).getChildAt(0) as ViewPager).adapter!!
        // The banner view's first child is its ViewPager, which must hold one page per cached
        // banner.
        assertEquals(3, bannerPages.count)
    }
}
