/*
 * Builds the clickable agreement and register lines for login-style screens: each text is
 * assembled from constants, spans are placed by finding the constant in the text, and show
 * installs the link handling that makes the spans react to taps.
 */
package com.welrozo.tv.player.app.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The span bounds rely on each title appearing once in its text, since indexOf finds the first
 * match.
 */
object AgreementHelper {
    private const val USER = "《用户协议》"
    private const val PRIVACY = "《隐私协议》"
    private const val REGISTER = "立即注册"

    /** "我已阅读并同意《用户协议》和《隐私协议》" with both titles opening their pages. */
    fun setAgreementText(textView: TextView, activity: AppCompatActivity) {
        // The user title starts at index 7 and ends at 13, and the privacy title runs from 14 to
        // the end at 20.
        val text = "我已阅读并同意${USER}和$PRIVACY"
        val spannable = SpannableString(text)
        spannable.setSpan(UserAgreementSpan(activity), text.indexOf(USER), text.indexOf(USER) + USER.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The span ends at text.length because the privacy title is the last part of the text.
        spannable.setSpan(PrivacyPolicySpan(activity), text.indexOf(PRIVACY), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        show(textView, spannable)
    }

    /** "还没有账号？立即注册", the link running onClick. */
    fun setRegisterText(textView: TextView, onClick: () -> Unit) {
        // "立即注册" occupies indexes 6 to 10, the end of the text.
        val text = "还没有账号？$REGISTER"
        val spannable = SpannableString(text)
        spannable.setSpan(object : ClickableSpan() {
            // The caller's lambda runs on each tap of the link.
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#E6B174")
                // Drawn in the given color without the default link underline.
                ds.isUnderlineText = false
            }
        }, text.indexOf(REGISTER), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        show(textView, spannable)
    }

    /**
     * Both public methods end here, so the text and its link handling are always set together.
     */
    private fun show(textView: TextView, text: SpannableString) {
        textView.text = text
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped span from flashing a selection color.
        textView.highlightColor = Color.TRANSPARENT
    }
}
