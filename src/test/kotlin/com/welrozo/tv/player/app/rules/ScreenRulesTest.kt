/*
 * Checks the rules individual screens enforce. These cover local video playback, the report form,
 * agreement links, the logo's tap counter, login modes, and the field order in registration and
 * password reset. tap moves the shadow clock on a second, clicks, and returns the latest toast.
 * That toast can be one shown earlier, so tests that expect a new one wait or reset first. sent
 * waits for the server's refusal of the SMS code. That refusal proves the form passed every local
 * check and reached the server.
 */
package com.welrozo.tv.player.app.rules

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.qiumitx.app.R
import com.welrozo.tv.player.app.TestServer
import com.welrozo.tv.player.app.bean.MovieBean
import com.welrozo.tv.player.app.idle
import com.welrozo.tv.player.app.ui.activity.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenRulesTest {
    @Before fun server() = TestServer.use()

    /**
     * A null intent leaves Robolectric to build a default one.
     */
    private fun <A : Activity> open(c: Class<A>, i: Intent? = null) = Robolectric.buildActivity(c, i).setup().get()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun tap(v: View): String? {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        v.performClick()
        return toast()
    }
    private fun Activity.tap(id: Int) = tap(findViewById<View>(id))
    private fun Activity.submit() = tap(R.id.tv_report)
    private fun Activity.row(i: Int) = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i)!!.itemView
    private fun sent() {
        // The server refuses 1234 as an SMS code it never issued. Seeing that toast means the
        // request was sent.
        idle { toast() == "短信验证码错误" }
        assertEquals("短信验证码错误", toast())
    }

    @Test fun localVideoPlaysAPresentFileAndClosesOnAMissingOne() {
        fun play(path: String) = open(LocalViewActivity::class.java,
            Intent().putExtra("movie_bean", MovieBean.RecordsBean().apply { localUrl = path }))
        // A path with no file finishes the screen during setup and shows a toast.
        assertTrue(play("/no/such.mp4").isFinishing)
        assertEquals("视频不存在", toast())
        // The temp file exists but is empty, so the player's prepared callback is invoked by hand.
        val file = File.createTempFile("clip", ".mp4")
        val a = play(file.path)
        assertFalse(a.isFinishing)
        val video = shadowOf(a.findViewById<VideoView>(R.id.video_view))
        assertEquals(file.absolutePath, video.videoPath)
        video.onPreparedListener.onPrepared(MediaPlayer())
        // Once prepared, the VideoView has been told to start.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }

    @Test fun reportIsSubmittedWithAReasonAndDetails() {
        val a = open(ReportActivity::class.java)
        // The third reason row is selected before the details are typed.
        a.row(2).performClick()
        a.type(R.id.et_detail, "直播间里发广告")
        assertEquals("提交成功,请等待审核", a.submit())
        assertTrue(a.isFinishing)
    }

    @Test fun reportTakesOneReasonCountsDownFrom500AndRefusesWithoutAReason() {
        val a = open(ReportActivity::class.java)
        // With no reason chosen, submitting shows a toast and the screen stays open.
        assertEquals("请选择投诉原因", a.submit())
        assertFalse(a.isFinishing)
        a.row(0).performClick()
        a.row(3).performClick()
        ShadowLooper.idleMainLooper()
        // Choosing a second reason clears the first, so only row 3 shows its tick.
        assertEquals(listOf(false, true), listOf(0, 3).map { a.row(it).findViewById<View>(R.id.iv_selected).isShown })
        // The counter shows 500 minus the typed length: 120 characters leave 380, and 600
        // characters leave 0.
        for ((n, left) in listOf(120 to "380", 600 to "0")) {
            a.type(R.id.et_detail, "x".repeat(n))
            assertEquals(left, a.findViewById<TextView>(R.id.tv_edit_number).text.toString())
        }
    }

    @Test fun agreementAndPrivacyLinksOpenTheirPages() {
        val a = open(LoginActivity::class.java)
        val tv = a.findViewById<TextView>(R.id.tv_agreement)
        val text = tv.text as Spanned
        // Sorting by span start puts the first link in the text at index 0, so the links pair with
        // the list below in order.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        for ((i, page) in listOf("用户协议 agreement.html", "隐私协议 privacy.html").withIndex()) {
            spans[i].onClick(tv)
            val open = shadowOf(a).nextStartedActivity
            assertEquals(WebActivity::class.java.name, open.component!!.className)
            // Compares each page's title with the last path segment of its URL.
            assertEquals(page, open.getStringExtra("title") + " " + open.getStringExtra("url")!!.substringAfterLast('/'))
        }
    }

    @Test @Config(instrumentedPackages = ["com.welrozo.tv.player.app.ui.activity"])
    fun logoTappedThreeTimesShowsChannelAndVersionAndAPauseStartsOver() {
        val logo = open(LoginActivity::class.java).findViewById<View>(R.id.iv_logo)
        // The clicks do not move the clock. The function returns the total number of toasts shown
        // so far.
        fun taps(n: Int): Int { repeat(n) { logo.performClick() }; return ShadowToast.shownToastCount() }
        assertEquals(0, taps(2))
        // The third tap shows the channel name, channel id and version.
        assertEquals(1, taps(1))
        assertEquals("渠道名：official\n渠道ID：1\n版本号：1.0.0", toast())
        taps(1)
        // A tap followed by a ten-second pause restarts the count. The next two taps then show
        // nothing, and the third tap after the pause shows the toast again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        assertEquals(1, taps(2))
        assertEquals(2, taps(2))
    }

    @Test fun loginModesShowTheirRowsAndEnableLoginWhenTheirFieldsAreFilled() {
        val a = open(LoginActivity::class.java)
        fun shown() = listOf(R.id.ll_code, R.id.ll_ver_code, R.id.view_ver_code, R.id.ll_password).map { a.findViewById<View>(it).isShown } +
            listOf(R.id.tv_login_text, R.id.tv_change_login).map { a.findViewById<TextView>(it).text.toString() }
        val login = a.findViewById<View>(R.id.tv_login)
        // The screen opens in password mode: the code and captcha rows are hidden and the password
        // row is shown.
        assertEquals(listOf(false, false, false, true, "账号密码登录", "手机登录"), shown())
        a.type(R.id.et_login_phone, "13800138000")
        assertFalse(login.isEnabled)
        a.type(R.id.et_login_password, "abc12345")
        // In password mode, login is enabled once both the phone and the password are filled.
        assertTrue(login.isEnabled)
        a.tap(R.id.tv_change_login)
        // Switching modes swaps the rows and both labels.
        assertEquals(listOf(true, true, true, false, "手机号登录", "密码登录"), shown())
        a.type(R.id.et_login_code, "")
        // In code mode, the empty code field keeps login disabled even though the password is
        // filled.
        assertFalse(login.isEnabled)
        a.type(R.id.et_login_code, "1234")
        assertTrue(login.isEnabled)
    }

    @Test fun registerChecksFieldsInOrderAndTakesPasswordsOf6To24() {
        val a = open(RegisterActivity::class.java)
        fun says(msg: String) = assertEquals(msg, a.tap(R.id.tv_register))
        says("请输入正确的手机号")
        a.type(R.id.et_register_phone, "13700001111")
        says("请输入验证码")
        a.type(R.id.et_register_code, "1234")
        // Both 5 and 25 characters fall outside 6 to 24 and are refused.
        for (n in listOf(5, 25)) { a.type(R.id.et_register_password, "p".repeat(n)); says("请输入6-24位密码") }
        a.type(R.id.et_register_password, "p".repeat(6))
        says("请输入昵称")
        a.type(R.id.et_nick_name, "新球迷")
        // The password is changed to 24 characters, the upper bound, after the nickname check has
        // passed.
        a.type(R.id.et_register_password, "p".repeat(24))
        says("请阅读并同意《用户协议》和《隐私协议》")
        // The checkbox is set directly, so no extra click toggles it.
        a.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        a.tap(R.id.tv_register)
        sent()
    }

    @Test fun forgetPasswordChecksPhoneThenCodeThenLength() {
        val a = open(ForgetPasswordActivity::class.java)
        fun says(msg: String) = assertEquals(msg, a.tap(R.id.tv_forget))
        // A 10-digit phone number is refused.
        a.type(R.id.et_forget_phone, "1380013800")
        says("请填入正确的手机号")
        a.type(R.id.et_forget_phone, "13800138000")
        says("请填入验证码")
        a.type(R.id.et_forget_code, "1234")
        // Both 5 and 25 characters are refused with the length message.
        for (n in listOf(5, 25)) { a.type(R.id.et_forget_password, "p".repeat(n)); says("请输入6-15位密码") }
        a.type(R.id.et_forget_password, "p".repeat(24))
        a.tap(R.id.tv_forget)
        sent()
    }
}
