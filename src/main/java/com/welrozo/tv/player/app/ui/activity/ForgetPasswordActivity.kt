/*
 * Lets a user reset a forgotten password by phone in three steps: an image captcha, an SMS code
 * and the new password. loadData and a tap on the captcha image ask ForgetPasswordPresenter for a
 * captcha, and showVerCode keeps the returned entity so its imgKey can go with the SMS request.
 * Sending the code checks the phone, the stored captcha entity and the typed captcha before
 * calling sendSmsCode, and showCodeLoading then starts the button countdown. Submit validates the
 * fields and calls resetPassword, and showPasswordReset closes the screen. Text watchers keep the
 * submit button enabled only while all three main fields hold text.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.welrozo.tv.player.app.ui.presenter.ForgetPasswordPresenter
import com.welrozo.tv.player.app.ui.view.VerCodeView
import com.welrozo.tv.player.app.utils.ImageLoader
import com.mirkowu.basetoolbar.BaseToolbar
import com.mirkowu.statusbarutil.StatusBarUtil
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.validation.StringValidator
import com.dorrivex.baselibrary.validation.ToastUtil
import kotlinx.android.synthetic.main.activity_forget_password.*

class ForgetPasswordActivity : RefreshActivity<ForgetPasswordPresenter>(), VerCodeView {
    // Null until the first captcha arrives, and onSendCodeClick refuses to send an SMS while it is
    // null.
    private var verCodeEntity: VerCodeEntity? = null

    private fun updateSubmitState() {
        val view = tv_forget
        // Enable only if all required fields are non-empty
        val enabled = !(
                (et_forget_phone.text?.isEmpty() ?: true) ||
                        (et_forget_code.text?.isEmpty() ?: true) ||
                        (et_forget_password.text?.isEmpty() ?: true)
                )
        // A null Editable counts as empty, so with phone and code filled but the password blank,
        // tv_forget stays disabled. The captcha field is not part of this check.
        view.isEnabled = enabled
    }

    private fun onTogglePasswordClick(view: View) = with(view) {
        // Selected means visible: a selected toggle uses HideReturnsTransformationMethod to show
        // plain text, and an unselected one goes back to masking.
        iv_show_password.isSelected = !iv_show_password.isSelected
        et_forget_password.transformationMethod = if (iv_show_password.isSelected) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onClearPhoneClick(view: View) = with(view) {
        et_forget_phone.setText("")
    }

    private fun onSubmitClick(view: View) {
        val phone = et_forget_phone.text.toString()
        if (StringValidator.showIfEmptyOrInvalid(phone, "请填入正确的手机号")) {
            return
        }
        val code = et_forget_code.text
        when {
            code.isNullOrEmpty() -> ToastUtil.show("请填入验证码")
            // The password must be 6 to 24 characters inclusive, so 5 characters falls through to
            // the else toast, 24 is sent and 25 is rejected. Because of the branch order, an empty
            // code is reported before the password length is checked.
            et_forget_password.text.length in 6..24 -> presenter?.resetPassword(
                et_forget_phone.text.toString(),
                et_forget_code.text.toString(),
                et_forget_password.text.toString()
            )
            else -> ToastUtil.show("请输入6-15位密码")
        }
    }

    private fun onSendCodeClick(view: View) {
        val phone = et_forget_phone.text.toString()
        if (StringValidator.showIfEmptyOrInvalid(phone, "请填入正确的手机号")) {
            return
        }
        if (verCodeEntity == null) {
            ToastUtil.show("请按照图像输入字母和数字")
            return
        }
        val cap = et_ver_code_forget.text.toString()
        if (StringValidator.showIfEmpty(cap, "请按照图像输入字母和数字")) {
            return
        }

        // The null check above has already returned when no captcha is loaded, so the empty
        // fallback only satisfies the nullable type.
        val key = verCodeEntity?.imgKey ?: ""
        presenter?.sendSmsCode(phone, cap, key)
    }

    private fun onRefreshCodeClick(view: View) {
        // A tap on the captcha image asks for a new one, and showVerCode then replaces the stored
        // entity, so the next SMS request carries the new imgKey.
        presenter?.loadVerCode(100, 44, true)
    }

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = null

    private fun initListener() {
        // Masking is set before the toggle listener is attached, so the password starts hidden.
        et_forget_password.transformationMethod = PasswordTransformationMethod.getInstance()
        iv_show_password.setOnClickListener { onTogglePasswordClick(it) }
        iv_back.onSingleClick { onBackClick(it) }
        iv_clear.onSingleClick { onClearPhoneClick(it) }
        tv_forget.onSingleClick { onSubmitClick(it) }
        tv_get_code.onSingleClick { onSendCodeClick(it) }
        iv_ver_code.onSingleClick { onRefreshCodeClick(it) }
        // live enable updates
        et_forget_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(e: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        et_forget_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(e: Editable?) {
                // The clear icon shows only while the phone field has text. Clearing the field
                // through iv_clear fires this watcher again, which hides the icon and disables
                // submit.
                iv_clear.visibility = if (e.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateSubmitState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        et_forget_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(e: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    override fun showPasswordReset() {
        ToastUtil.show("密码重置成功")
        finish()
    }

    override fun showCodeLoading() {
        tv_get_code?.startCountDown()
    }

    override fun initViews() {
        initListener()
    }

    override fun showVerCode(verCodeEntity: VerCodeEntity) {
        this.verCodeEntity = verCodeEntity
        // The image is loaded only when the entity carries verCode, but the entity is stored
        // either way, so sending an SMS is allowed even without a visible image.
        verCodeEntity.verCode?.let {
            ImageLoader.loadImage(this, verCodeEntity.verCode, iv_ver_code)
        }
    }

    override fun loadData() {
        presenter?.loadVerCode(100, 44, false)
    }

    override fun onResume() {
        super.onResume()

        StatusBarUtil.setStatusBarColor(this, getColor(R.color.color_F2F2F2))
        StatusBarUtil.setStatusBarLightMode(this, 3)
    }

    override fun getLayoutId(): Int = R.layout.activity_forget_password
    override fun getBaseActivity(): BaseActivity<*> = this
    override fun getCtx(): Context = this
}
