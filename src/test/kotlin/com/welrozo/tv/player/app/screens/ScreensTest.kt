/*
 * Opens the address, follower, reserved match, message, expert ball, wallet and withdrawal screens
 * with string extras against the test server. It waits until each list shows the expected row
 * texts. Edits and reservations are checked against a new load or a direct API call. The
 * withdrawal tests set user_id in SPUtil first. One test points RetrofitClient at a MockWebServer
 * to get an empty reply.
 */
package com.welrozo.tv.player.app.screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.baselibrary.validation.SPUtil
import com.qiumitx.app.R
import com.welrozo.tv.player.app.TestServer
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.idle
import com.welrozo.tv.player.app.ui.activity.*
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The addresses, followers, reserved matches, messages, expert balls, wallet and withdrawal screens,
 * opened as the app opens them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before fun server() = TestServer.use()

    /**
     * Every extra is passed as a String.
     */
    private fun <A : Activity> open(c: Class<A>, vararg extras: Pair<String, String>) =
        Robolectric.buildActivity(c, Intent().apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** Waits for the screen's list to show [texts] in its rows' view [id]. */
    private fun rows(a: Activity, id: Int, vararg texts: String) {
        // Every screen's list is found by R.id.recyclerView. The id parameter names the text view
        // inside each row.
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        fun shown() = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }
        // Waits until the laid-out rows match exactly, in order and count.
        idle { shown() == texts.toList() }
        assertEquals(texts.toList(), shown())
    }

    @Test fun addressesListAndSaveAnEditAndAnEmptyReplyShowsNoAddress() {
        val a = open(AddressActivity::class.java)
        rows(a, R.id.tv_name, "王小明")
        assertFalse(a.findViewById<View>(R.id.tv_empty).isShown)
        // Tapping the row fills the edit form with that address.
        a.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        assertEquals("13800138000", a.findViewById<EditText>(R.id.et_phone).text.toString())
        a.type(R.id.et_name, "李雷")
        a.tap(R.id.btn_submit)
        // After saving, the list is loaded again and shows the edited name.
        rows(a, R.id.tv_name, "李雷") // read again from the server

        // Points later requests at a MockWebServer that returns an empty list; the empty view must
        // then show.
        RetrofitClient.baseUrl = MockWebServer().apply { enqueue(MockResponse().setBody("""{"code":200,"data":[]}""")) }.url("/").toString()
        val none = open(AddressActivity::class.java).findViewById<View>(R.id.tv_empty)
        idle { none.isShown }
        assertTrue(none.isShown)
    }

    @Test fun followersOfTheAnchor() = rows(open(FollowsActivity::class.java, "anchor_id" to "a1"), R.id.tv_name, "红魔球迷", "追风少年", "蓝月亮")

    @Test fun reservedMatchRowTogglesItsReservationOnTheServer() {
        val a = open(ReservedMatchActivity::class.java)
        rows(a, R.id.tv_home, "上海海港")
        fun icon() = a.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_subscribe)
        // Reads the reservations straight from the API, blocking, and flattens every match list
        // into its ids.
        fun reserved() = RetrofitClient.instance.getApiService().getReservedMatches().blockingFirst().data!!.matchLists!!.flatMap { it.matchInfos }.map { it.id }
        // m4 starts reserved. The first click cancels it and leaves no reservation, and the second
        // click reserves it again. Each step is checked against both the icon and the server.
        for ((res, ids) in listOf(R.mipmap.match_unsubscribed to listOf<String>(), R.mipmap.match_subscribe to listOf("m4"))) {
            icon().performClick()
            idle { shadowOf(icon().drawable).createdFromResId == res }
            assertEquals(res, shadowOf(icon().drawable).createdFromResId)
            assertEquals(ids, reserved()) // the server's state
        }
    }

    @Test fun messages() = rows(open(MessageActivity::class.java), R.id.tv_title, "预约提醒", "活动通知", "系统通知")

    @Test fun expertsBallsOfTheSport() = rows(open(SpecialBallActivity::class.java, "expert_id" to "e1", "sport_type" to "0"),
        R.id.tv_title, "曼城主场优势明显，看好主胜", "国家德比，双方均有进球")

    @Test fun walletRecordsOfTheUser() {
        // The wallet records are loaded for the stored user id 1.
        SPUtil.put("user_id", 1)
        rows(open(WalletDetailActivity::class.java), R.id.tv_title, "提现到招商银行", "竞猜奖励", "充值")
    }

    @Test fun withdrawSendsTheFormAndATooLargeAmountIsRefused() {
        SPUtil.put("user_id", 1)
        val a = open(WithdrawActivity::class.java)
        a.type(R.id.et_bank, "招商银行")
        a.type(R.id.et_card_name, "王小明")
        a.type(R.id.et_card_no, "6225880012345678")
        // An empty amount is refused locally. 200 is above the 128.50 balance. 100 is accepted,
        // and the toast shows the last four digits of the card.
        for ((amount, says) in listOf("" to "请输入提现金额", "200" to "余额不足，当前余额 128.50 元", "100" to "提现申请已提交：100.00 元到尾号 5678 的银行卡")) {
            assertFalse(a.isFinishing)
            // Clears the earlier toast, so the wait below sees only the reply to this submission.
            ShadowToast.reset()
            a.type(R.id.et_amount, amount)
            a.tap(R.id.btn_submit)
            idle { toast() != null }
            assertEquals(says, toast())
        }
        // Only the accepted withdrawal closes the screen.
        assertTrue(a.isFinishing)
    }

    @Test fun withdrawInfoShowsTheBalanceAndRefusesWithoutAUser() {
        SPUtil.put("user_id", 1)
        val balance = open(WithdrawInfoActivity::class.java).findViewById<TextView>(R.id.tv_balance)
        idle { balance.text.isNotEmpty() }
        assertEquals("可提现余额：128.50 元", balance.text.toString())
        // With user id 0, the server's refusal is shown as a toast and the balance stays empty.
        SPUtil.put("user_id", 0)
        val none = open(WithdrawInfoActivity::class.java).findViewById<TextView>(R.id.tv_balance)
        idle { toast() != null }
        assertEquals("用户不存在", toast())
        assertEquals("", none.text.toString())
    }
}
