/*
 * The login screen signs a user in with a phone number plus either a password or an SMS code, and
 * loginMode chooses between the two. initData registers for EventBus, wires the listeners and then
 * lays out the screen for the current mode, and loadData asks the presenter for an image captcha.
 * The presenter answers through the SmsCodeView callbacks. showVerCode keeps the captcha that an
 * SMS request needs, showSendCodeLoading starts the resend countdown, and showLoginSuccess or
 * showNickNameRequired leave this screen. phoneNumber and smsCode are captured on click so that
 * the nickname step can receive them.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cc.taylorzhang.singleclick.onSingleClick
import com.blankj.utilcode.util.AppUtils
import com.welrozo.tv.player.app.R
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.welrozo.tv.player.app.event.RegisterEvent
import com.welrozo.tv.player.app.ui.view.SmsCodeView
import com.welrozo.tv.player.app.ui.presenter.LoginPresenter
import com.welrozo.tv.player.app.utils.ImageLoader
import com.welrozo.tv.player.app.utils.AppMetaUtil
import com.welrozo.tv.player.app.utils.AgreementHelper
import com.welrozo.tv.player.app.utils.UserSession
import com.welrozo.tv.player.app.widget.TimerTextView
import com.kongzue.dialog.v3.TipDialog
import com.mirkowu.basetoolbar.BaseToolbar
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.validation.StringValidator
import com.dorrivex.baselibrary.validation.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录界面
 */
class LoginActivity : RefreshActivity<LoginPresenter>(), SmsCodeView {

    enum class LoginMode(type: Int) {
        Password(0), Code(1)
    }

    override fun getLayoutId(): Int = com.qiumitx.app.R.layout.activity_login

    /**
     * Null until showVerCode delivers a captcha. The get-code click refuses to send while it is
     * null, and its imgKey goes with the SMS request.
     */
    private var verCodeEntity: VerCodeEntity? = null

    /**
     * A snapshot of the field taken at the last login or get-code click, not kept live.
     * showNickNameRequired forwards it as an extra.
     */
    private var phoneNumber: String = ""
    private var smsCode: String = ""

    /**
     * Starts in Password mode. It decides which rows are visible, which fields enable the login
     * button and which presenter call the login click makes.
     */
    private var loginMode: LoginMode = LoginMode.Password

    /**
     * The password starts masked. Each tap on the eye icon flips its selected state, and selected
     * means plain text. The last step applies the layout for the starting mode.
     */
    override fun initViews() {
        findViewById<EditText>(R.id.et_login_password).transformationMethod = PasswordTransformationMethod.getInstance()
        findViewById<ImageView>(R.id.iv_show_password).setOnClickListener {
            findViewById<ImageView>(R.id.iv_show_password).isSelected = !findViewById<ImageView>(R.id.iv_show_password).isSelected
            if (findViewById<ImageView>(R.id.iv_show_password).isSelected) {
                findViewById<EditText>(R.id.et_login_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                findViewById<EditText>(R.id.et_login_password).transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        updateLoginModeViews()
    }

    /**
     * Password mode hides the SMS code row, the captcha row and its divider, and shows the
     * password row; Code mode does the reverse. The switch label always names the other mode.
     */
    private fun updateLoginModeViews() {
        findViewById<TextView>(R.id.tv_login_text).text = if (loginMode == LoginMode.Password) "账号密码登录" else "手机号登录"
        findViewById<LinearLayout>(R.id.ll_code).visibility = if (loginMode == LoginMode.Password) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_ver_code).visibility = if (loginMode == LoginMode.Password) View.GONE else View.VISIBLE
        findViewById<View>(R.id.view_ver_code).visibility = if (loginMode == LoginMode.Password) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_password).visibility = if (loginMode == LoginMode.Password) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_change_login).text = if (loginMode == LoginMode.Password) "手机登录" else "密码登录"
    }

    /**
     * Login is enabled only when the phone field and the current mode's second field both hold
     * text. For example, in Code mode with a phone number typed and the code field empty, the
     * button stays disabled.
     */
    private fun updateLoginButtonState() {
        findViewById<TextView>(R.id.tv_login).isEnabled = when (loginMode) {
            LoginMode.Code -> !findViewById<EditText>(R.id.et_login_phone).text.isNullOrEmpty()
                && !findViewById<EditText>(R.id.et_login_code).text.isNullOrEmpty()
            LoginMode.Password -> !findViewById<EditText>(R.id.et_login_phone).text.isNullOrEmpty()
                && !findViewById<EditText>(R.id.et_login_password).text.isNullOrEmpty()
        }
    }

    /**
     * 初始化 listener
     */
    private fun initListener() {
        // Flips between the two modes and re-lays out the rows.
        findViewById<TextView>(R.id.tv_change_login).onSingleClick {
            loginMode = if (loginMode == LoginMode.Code) LoginMode.Password else LoginMode.Code
            updateLoginModeViews()
        }
        findViewById<ImageView>(R.id.iv_back).onSingleClick { onBackPressed() }
        findViewById<TextView>(R.id.tv_forget).onSingleClick { startActivity(Intent(this@LoginActivity, ForgetPasswordActivity::class.java)) }
        // Checks run in a fixed order: phone format, then the field for the current mode, then the
        // agreement checkbox. The first failure shows a toast and stops, so the presenter is
        // called only when all three pass. smsCode is read here in either mode.
        findViewById<TextView>(R.id.tv_login).onSingleClick {
            phoneNumber = findViewById<EditText>(R.id.et_login_phone).text.toString()
            smsCode = findViewById<EditText>(R.id.et_login_code).text.toString()
            if (StringValidator.showIfEmptyOrInvalid(phoneNumber, "请填入正确的手机号"))
                return@onSingleClick

            if (loginMode == LoginMode.Code) {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_login_code).text)) {
                    ToastUtil.show("请填入验证码")
                    return@onSingleClick
                }
            } else {
                if (findViewById<EditText>(R.id.et_login_password).text.isNullOrEmpty()) {
                    ToastUtil.show("请输入密码")
                    return@onSingleClick
                }
            }

            if (!findViewById<CheckBox>(R.id.cb_agree).isChecked) {
                ToastUtil.show("请阅读并同意《用户协议》和《隐私协议》")
                return@onSingleClick
            }

            when (loginMode) {
                LoginMode.Code -> presenter?.loginByCode(phoneNumber, "", smsCode, "")
                LoginMode.Password -> presenter?.loginByPassword(phoneNumber, findViewById<EditText>(R.id.et_login_password).text.toString())
            }
        }
        // Sending a code needs a valid phone number, a captcha that has already loaded and the
        // captcha text the user typed. The typed text goes to the presenter with the captcha's
        // imgKey.
        findViewById<TimerTextView>(R.id.tv_get_code).onSingleClick {
            phoneNumber = findViewById<EditText>(R.id.et_login_phone).text.toString()
            if (StringValidator.showIfEmptyOrInvalid(phoneNumber, "请填入正确的手机号")) {
                return@onSingleClick
            }

            if (verCodeEntity == null) {
                ToastUtil.show("请按照图像输入字母和数字")
                return@onSingleClick
            }

            val code = findViewById<EditText>(R.id.et_ver_code_login).text.toString()
            if (StringValidator.showIfEmpty(code, "请按照图像输入字母和数字")) {
                return@onSingleClick
            }

            presenter?.sendSmsCode(phoneNumber, code, verCodeEntity?.imgKey ?: "")
        }
        // Tapping the captcha image requests a new one of the same size as loadData, but with the
        // flag set to true instead of false.
        findViewById<ImageView>(R.id.iv_ver_code).onSingleClick {
            presenter?.getImageVerCode(100, 44, true)
        }
        // Each text watcher re-evaluates the login button after every edit.
        findViewById<EditText>(R.id.et_login_code).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateLoginButtonState()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<EditText>(R.id.et_login_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the phone field holds text.
                findViewById<ImageView>(R.id.iv_clear).visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateLoginButtonState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<EditText>(R.id.et_login_password).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateLoginButtonState()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<ImageView>(R.id.iv_clear).onSingleClick {
            findViewById<EditText>(R.id.et_login_phone).setText("")
        }
        // clickCount and lastClickTime live inside this listener, so they persist across taps.
        // With taps at 0s and 3s the count reaches 2, and any later tap shows the channel and
        // version toast and resets. A gap of 10s or more resets the count on that tap, and that
        // tap itself is not counted.
        findViewById<ImageView>(R.id.iv_logo).setOnClickListener(object : View.OnClickListener {
            private var clickCount = 0
            private var lastClickTime: Long = 0L

            override fun onClick(v: View?) {
                if (clickCount >= 2) {
                    ToastUtil.showWithDuration("渠道名：${AppMetaUtil.getStringMeta("UMENG_CHANNEL")}\n渠道ID：${AppMetaUtil.getIntMeta("API_CHANNEL")}\n版本号：${AppUtils.getAppVersionName()}", Toast.LENGTH_LONG)
                    clickCount = 0
                    lastClickTime = 0L
                    return
                }

                val currentTime = System.currentTimeMillis()
                if (lastClickTime != 0L && currentTime - lastClickTime >= 10 * 1000L) {
                    clickCount = 0
                    lastClickTime = 0L
                    return
                }

                clickCount++
                lastClickTime = currentTime
            }
        })
    }

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this

    /**
     * Registration comes first so that a sticky RegisterEvent can reach this screen. Listeners are
     * wired before initViews, and the register link opens RegisterActivity.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        Log.e("loginActivity", "initialize")
        initListener()
        initViews()
        AgreementHelper.setAgreementText(findViewById(R.id.tv_agreement), this)
        AgreementHelper.setRegisterText(findViewById(R.id.tv_register)) { startActivity(RegisterActivity::class.java) }
    }

    override fun loadData() {
        //获取图形验证码验证码
        presenter?.getImageVerCode(100, 44, false)
    }

    /**
     * Matches the registration made in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Because it is sticky, a RegisterEvent posted before this activity registered is still
     * delivered when it registers. Either way, the event closes the login screen.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventRegister(event: RegisterEvent) {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        setStatusTextBlankF5()
    }

    /**
     * Called once the presenter has sent the SMS request. It starts the countdown on the get-code
     * button.
     */
    override fun showSendCodeLoading() {
        findViewById<TimerTextView>(R.id.tv_get_code)?.startCountDown()
    }

    /**
     * Dismisses any tip dialog and marks the session as logged in. It then opens the main screen
     * and finishes, so going back does not return to login.
     */
    override fun showLoginSuccess() {
        TipDialog.dismiss()
        UserSession.onLoggedIn()
        startActivity(MainActivity::class.java)
        finish()
    }

    /**
     * Hands the captured phone and SMS code to the nickname screen as user_phone and user_code,
     * then finishes. In Password mode smsCode holds whatever the code field contained.
     */
    override fun showNickNameRequired() {
        startActivity(Intent(this, NickNameActivity::class.java).apply {
            putExtra("user_phone", phoneNumber)
            putExtra("user_code", smsCode)
        })
        finish()
    }

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = null

    //显示图片验证码
    override fun showVerCode(verCodeEntity: VerCodeEntity) {
        // The entity is stored even when it has no image, which lets the get-code check pass. The
        // image view is updated only when verCode is non-null.
        this.verCodeEntity = verCodeEntity
        if (verCodeEntity.verCode != null) {
            ImageLoader.loadImage(this@LoginActivity, verCodeEntity.verCode, findViewById(R.id.iv_ver_code))
        }
    }
}
