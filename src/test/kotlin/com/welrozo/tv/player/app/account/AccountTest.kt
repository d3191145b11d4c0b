/*
 * Drives password login, code login, registration and password reset through the real activities
 * under Robolectric, with TestServer.use() run before each test so the app's requests reach
 * StubServer. The helpers at the bottom do the driving. type and tap fill and click views, and tap
 * moves the shadow clock on first. sms reads the captcha answer for the key the screen holds, asks
 * for an SMS and returns the code StubServer issued. started waits for the next launched intent
 * and consumes it. After a successful login the test checks what the app stored in SPUtil under
 * user_login and user_id.
 */
package com.welrozo.tv.player.app.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrivex.baselibrary.validation.SPUtil
import com.qiumitx.app.R
import com.welrozo.tv.player.app.TestServer
import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.welrozo.tv.player.app.idle
import com.welrozo.tv.player.app.ui.activity.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun server() = TestServer.use()

    @Test
    fun loginOpensWithCaptchaImage() {
        val a = open(LoginActivity::class.java)
        assertNotNull(a.presenter)
        val iv = a.findViewById<ImageView>(R.id.iv_ver_code)
        // Waits, with a limit of 5000, until the captcha request has put a drawable into the image
        // view.
        idle(5000) { iv.drawable != null }
        assertNotNull(iv.drawable)
    }

    @Test
    fun loginByPassword() {
        // The password carries an extra trailing x, so the server refuses it: a toast appears and
        // no activity is launched.
        val a = passwordLogin("13800138000", "abc12345x")
        idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        // A second, fresh LoginActivity with the correct password launches MainActivity and stores
        // the logged-in flag and user id 1.
        assertEquals(MainActivity::class.java.name, passwordLogin("13800138000", "abc12345").started()!!.component!!.className)
        assertEquals(true, SPUtil.get("user_login", false))
        assertEquals(1, SPUtil.get("user_id", 0))
    }

    @Test
    fun loginByCode() {
        val a = open(LoginActivity::class.java)
        a.tap(R.id.tv_change_login)
        a.type(R.id.et_login_phone, "13800138000")
        // The first key is recorded so that the wait two steps later can detect that the captcha
        // was replaced.
        idle { a.imgKey() != null }
        val key = a.imgKey()
        // A wrong captcha makes the server refuse the SMS request. The screen then loads a new
        // captcha (new key) and leaves the get-code button enabled for a retry.
        a.type(R.id.et_ver_code_login, "0000")
        a.tap(R.id.tv_get_code)
        idle { a.imgKey() != key }
        assertEquals("图形验证码错误，请重新输入", ShadowToast.getTextOfLatestToast())
        assertNotNull(a.imgKey())
        assertTrue(a.findViewById<TextView>(R.id.tv_get_code).isEnabled)
        // The same screen then completes code login with the correct captcha; this phone belongs
        // to an existing account, so MainActivity opens.
        assertEquals(MainActivity::class.java.name, codeLogin(a, "13800138000").component!!.className)

        val b = open(LoginActivity::class.java)
        b.tap(R.id.tv_change_login)
        // For a phone with no account, code login opens NickNameActivity instead and passes along
        // the phone and the SMS code the server issued.
        val i = codeLogin(b, "13700000001")
        assertEquals(NickNameActivity::class.java.name, i.component!!.className)
        assertEquals("13700000001", i.getStringExtra("user_phone"))
        assertEquals(StubServer.smsCodeFor("13700000001"), i.getStringExtra("user_code"))
    }

    @Test
    fun register() {
        val a = open(RegisterActivity::class.java)
        a.type(R.id.et_register_phone, "13700000002")
        a.type(R.id.et_register_code, a.sms(R.id.et_ver_code, "13700000002"))
        a.type(R.id.et_register_password, "pass1234")
        a.type(R.id.et_nick_name, "新球迷")
        a.tap(R.id.cb_agree)
        a.tap(R.id.tv_register)
        assertEquals(MainActivity::class.java.name, a.started()!!.component!!.className)
        assertNotNull(passwordLogin("13700000002", "pass1234").started())
        // Logging in with the new credentials succeeds, and the stored user id is 3.
        assertEquals(3, SPUtil.get("user_id", 0))
    }

    @Test
    fun resetPassword() {
        val a = open(ForgetPasswordActivity::class.java)
        a.type(R.id.et_forget_phone, "13912345678")
        a.type(R.id.et_forget_code, a.sms(R.id.et_ver_code_forget, "13912345678"))
        a.type(R.id.et_forget_password, "newpass99")
        a.tap(R.id.tv_forget)
        idle { a.isFinishing }
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast())
        assertNotNull(passwordLogin("13912345678", "newpass99").started())
        // The reset account logs in with the new password, and the stored user id is 2.
        assertEquals(2, SPUtil.get("user_id", 0))
    }

    private fun passwordLogin(phone: String, password: String): LoginActivity {
        val a = open(LoginActivity::class.java)
        a.type(R.id.et_login_phone, phone)
        a.type(R.id.et_login_password, password)
        a.tap(R.id.cb_agree)
        a.tap(R.id.tv_login)
        return a
    }

    // captcha read off the screen, SMS sent (countdown runs), code typed, login tapped
    private fun codeLogin(a: LoginActivity, phone: String): Intent {
        a.type(R.id.et_login_phone, phone)
        val code = a.sms(R.id.et_ver_code_login, phone)
        val getCode = a.findViewById<TextView>(R.id.tv_get_code)
        // A successful SMS request disables the button while the countdown runs, and its first
        // label is 60s.
        idle { !getCode.isEnabled }
        assertEquals("60s", getCode.text.toString())
        a.type(R.id.et_login_code, code)
        a.tap(R.id.cb_agree)
        a.tap(R.id.tv_login)
        // The !! fails the test if login launched no activity within started's wait.
        return a.started()!!
    }

    private fun <T : Activity> open(c: Class<T>): T = Robolectric.buildActivity(c).setup().get()

    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)

    private fun Activity.tap(id: Int) {
        // Moves the shadow clock on by one second before each click, so no two taps share a
        // timestamp.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
    }

    // the imgKey of the captcha the screen holds
    private fun Activity.imgKey(): String? {
        // Reflection over the activity's own declared fields, not superclass fields. It takes the
        // first field typed VerCodeEntity, and first throws if there is none.
        val f = javaClass.declaredFields.first { it.type == VerCodeEntity::class.java }
        // The field stays null until the captcha reply arrives, so callers poll this until it is
        // non-null.
        return (f.apply { isAccessible = true }.get(this) as VerCodeEntity?)?.imgKey
    }

    private fun Activity.sms(captchaId: Int, phone: String): String {
        idle { imgKey() != null }
        // Types the captcha answer StubServer holds for the current key, then asks for the SMS
        // code.
        type(captchaId, StubServer.captchaFor(imgKey()!!)!!)
        tap(R.id.tv_get_code)
        // The code exists only once the SMS request has reached the server, so the wait also shows
        // that the request was sent.
        idle { StubServer.smsCodeFor(phone) != null }
        return StubServer.smsCodeFor(phone)!!
    }

    private fun Activity.started(): Intent? {
        // peek does not consume the intent, so the wait leaves it in place for the call below.
        // That call consumes it, and a later call sees only the activities launched after it.
        idle(5000) { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }
}
