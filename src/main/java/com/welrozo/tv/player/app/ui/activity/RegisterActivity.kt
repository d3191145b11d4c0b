/*
 * Runs the phone registration screen: it loads an image captcha through the presenter, requests an
 * SMS code once the phone number and captcha text are filled in, and then submits the whole form.
 * The presenter answers through the PhoneCodeView callbacks. showVerCode stores the captcha and
 * draws its image, showCodeRetry resets the get-code countdown, and showRegistered ends the flow.
 * verCode is the state shared between showVerCode and onGetCodeClick, so an SMS code can only be
 * requested after a captcha has arrived. Text watchers on four inputs keep the register button
 * enabled only while all four hold text.
 */
package com.welrozo.tv.player.app.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cc.taylorzhang.singleclick.onSingleClick
import com.bytedance.applog.AppLog
import com.welrozo.tv.player.app.R
import com.welrozo.tv.player.app.event.RegisterEvent
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.welrozo.tv.player.app.ui.presenter.RegisterPresenter
import com.welrozo.tv.player.app.ui.view.PhoneCodeView
import com.welrozo.tv.player.app.utils.AgreementHelper
import com.welrozo.tv.player.app.utils.ImageLoader
import com.welrozo.tv.player.app.utils.UserSession
import com.welrozo.tv.player.app.widget.TimerTextView
import com.kongzue.dialog.v3.TipDialog
import com.mirkowu.basetoolbar.BaseToolbar
import com.mirkowu.statusbarutil.StatusBarUtil
import com.dorrivex.baselibrary.validation.StringValidator
import com.dorrivex.baselibrary.validation.ToastUtil
import org.greenrobot.eventbus.EventBus

class RegisterActivity : RefreshActivity<RegisterPresenter>(), PhoneCodeView {

    override
    fun getLayoutId() = com.qiumitx.app.R.layout.activity_register

    private
    /**
     * Holds the latest captcha response. It stays null until showVerCode runs, and
     * onGetCodeClick refuses to send an SMS code while it is null.
     */
    var verCode: VerCodeEntity? = null

    override
    fun initViews() {
        initListener()

        // 绑定协议点击
        val tvAgreement = findViewById<TextView>(R.id.tv_agreement)
        AgreementHelper.setAgreementText(tvAgreement, this)
    }

    override
    /**
     * Requests the first captcha. The image tap in onVerCodeImageClick sends the same first two
     * arguments with true instead of false. If getPresenter() returns null, the ?. call skips the
     * request and verCode stays null.
     */
    fun loadData() {
        getPresenter()?.getVerCode(100, 44, false)
    }

    private
    fun initListener() {
        // 默认隐藏密码
        findViewById<EditText>(R.id.et_register_password).transformationMethod = PasswordTransformationMethod.getInstance()

        findViewById<ImageView>(R.id.iv_show_password).setOnClickListener { onTogglePasswordClick(it) }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClick(it) }
        findViewById<TextView>(R.id.tv_register).onSingleClick { onRegisterClick(it) }
        findViewById<TimerTextView>(R.id.tv_get_code).onSingleClick { onGetCodeClick(it) }
        findViewById<ImageView>(R.id.iv_ver_code).onSingleClick { onVerCodeImageClick(it) }
        findViewById<ImageView>(R.id.iv_clear).onSingleClick { onClearPhoneClick(it) }

        // 手机号实时监听
        findViewById<EditText>(R.id.et_register_phone).addTextChangedListener(object : TextWatcher {
            override
            fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override
            fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override
            // The clear icon shows only while the phone field holds text. Clearing through
            // onClearPhoneClick fires this watcher again, which hides the icon and disables the
            // button.
            fun afterTextChanged(s: Editable?) {
                findViewById<ImageView>(R.id.iv_clear).visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                refreshSubmitState()
            }
        })
        // The code, password and nickname watchers only recheck the button. et_ver_code and
        // et_recommend_code have no watcher, so they never affect it.
        findViewById<EditText>(R.id.et_register_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { refreshSubmitState() }
        })
        findViewById<EditText>(R.id.et_register_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { refreshSubmitState() }
        })
        findViewById<EditText>(R.id.et_nick_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { refreshSubmitState() }
        })
    }

    private
    /**
     * For example, if phone, code and password are filled but the nickname is empty, the result is
     * false and the button stays disabled. The agreement checkbox and password length are not
     * looked at here; onRegisterClick checks them on tap.
     */
    fun refreshSubmitState() {
        // 更新按钮显示
        val btn = findViewById<TextView>(R.id.tv_register)
        val hasPhone = !findViewById<EditText>(R.id.et_register_phone).text.isNullOrEmpty()
        val hasCode = !findViewById<EditText>(R.id.et_register_code).text.isNullOrEmpty()
        val hasPwd = !findViewById<EditText>(R.id.et_register_password).text.isNullOrEmpty()
        val hasNickName = !findViewById<EditText>(R.id.et_nick_name).text.isNullOrEmpty()
        btn.isEnabled = hasPhone && hasCode && hasPwd && hasNickName
    }



    private
    /**
     * Flips the icon's selected flag and picks the transformation from the new value. Selected
     * shows the password as plain text, and unselected masks it again.
     */
    fun onTogglePasswordClick(view: View) {
        val selected = findViewById<ImageView>(R.id.iv_show_password)
        selected.isSelected = !selected.isSelected
        if (findViewById<ImageView>(R.id.iv_show_password).isSelected) {
            findViewById<EditText>(R.id.et_register_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            findViewById<EditText>(R.id.et_register_password).transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private
    fun onBackClick(view: View) {
        onBackPressed()
    }

    private
    fun onClearPhoneClick(view: View) {
        // Setting empty text triggers the phone watcher, which hides this icon and disables the
        // register button.
        findViewById<EditText>(R.id.et_register_phone).setText("")
    }

    private
    /**
     * The checks run in order and stop at the first failure with a toast: phone format, code
     * present, password length, nickname present, agreement box ticked. The enabled button alone
     * does not guarantee these, so they are repeated here.
     */
    fun onRegisterClick(view: View) {
        if (StringValidator.showIfEmptyOrInvalid(findViewById<EditText>(R.id.et_register_phone).text.toString(), "请输入正确的手机号") ) return
        if (findViewById<EditText>(R.id.et_register_code).text.isNullOrEmpty()) {
            ToastUtil.show("请输入验证码")
            return
        }
        // The bounds are inclusive: passwords of 6 and 24 characters pass, while 5 or 25
        // characters show the toast.
        if (findViewById<EditText>(R.id.et_register_password).text.length < 6 || findViewById<EditText>(R.id.et_register_password).text.length > 24) {
            ToastUtil.show("请输入6-24位密码")
            return
        }
        if (findViewById<EditText>(R.id.et_nick_name).text.isNullOrEmpty()) {
            ToastUtil.show("请输入昵称")
            return
        }
        if (!findViewById<CheckBox>(R.id.cb_agree).isChecked) {
            ToastUtil.show("请阅读并同意《用户协议》和《隐私协议》")
            return
        }

        // The recommend code is never validated and is sent as typed, even when empty. The
        // argument order is phone, nickname, code, password, recommend code.
        getPresenter()?.register(
            findViewById<EditText>(R.id.et_register_phone).text.toString(),
            findViewById<EditText>(R.id.et_nick_name).text.toString(),
            findViewById<EditText>(R.id.et_register_code).text.toString(),
            findViewById<EditText>(R.id.et_register_password).text.toString(),
            findViewById<EditText>(R.id.et_recommend_code).text.toString(),
        )
    }

    private
    /**
     * The phone is checked first, then that a captcha response exists, then that captcha text was
     * typed. The captcha's imgKey is sent along with the typed text.
     */
    fun onGetCodeClick(view: View) {
        val phone = findViewById<EditText>(R.id.et_register_phone).text.toString()
        if (StringValidator.showIfEmptyOrInvalid(phone, "请填入正确的手机号")) return
        if (verCode == null) {
            ToastUtil.show("请按照图像输入字母和数字")
            return
        }
        val code = findViewById<EditText>(R.id.et_ver_code).text.toString()
        if (StringValidator.showIfEmpty(code, "请按照图像输入字母和数字")) return
        getPresenter()?.sendPhoneCode(phone, code, verCode?.imgKey ?: "")
    }

    private
    fun onVerCodeImageClick(view: View) {
        // 重新获取图像验证码
        getPresenter()?.getVerCode(100, 44, true)
    }

    override
    fun showCodeRetry() {
        findViewById<TimerTextView>(R.id.tv_get_code)?.resetTimer()
    }

    override
    /**
     * The entity is stored before any image check, so a response without an image still lets
     * onGetCodeClick proceed. The image view is updated only when the entity's verCode is
     * non-null; otherwise the previous image stays.
     */
    fun showVerCode(verCodeEntity: VerCodeEntity) {
        this.verCode = verCodeEntity
        verCode?.let {
            if (verCodeEntity.verCode != null) {
                ImageLoader.loadImage(this@RegisterActivity, verCodeEntity.verCode, findViewById<ImageView>(R.id.iv_ver_code))
            }
        }
    }

    override
    /**
     * The steps run in this order: log the register event, clear UserSession, dismiss any tip
     * dialog, post RegisterEvent to subscribers, then open MainActivity. finish() removes this
     * screen, so going back does not return here.
     */
    fun showRegistered() {
        AppLog.onEvent("active_register")
        UserSession.clear()
        TipDialog.dismiss()
        EventBus.getDefault().post(RegisterEvent())
        startActivity(MainActivity::class.java)
        finish()
    }

    override
    /**
     * Both this method and getBaseActivity return this activity to satisfy the view contract.
     */
    fun getCtx() = this

    override
    fun getBaseActivity() = this

    override
    fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = null

    override
    /**
     * The status bar colour and light mode are reapplied on every resume, after super.onResume, so
     * they are set again when returning from another screen.
     */
    fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(this, getColor(com.qiumitx.app.R.color.color_F2F2F2))
        StatusBarUtil.setStatusBarLightMode(this, 3)
    }
}
