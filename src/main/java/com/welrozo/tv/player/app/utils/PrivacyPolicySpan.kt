/*
 * Styles a ClickableSpan in a fixed gold tint with no underline; tapping it opens the privacy page
 * through LoginHelper.openWebPage, titled with the localized privacy string.
 */
package com.welrozo.tv.player.app.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.qiumitx.app.R

class PrivacyPolicySpan(private val activity: AppCompatActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val title = activity.getString(R.string.string_user_agreement_title_private)

        LoginHelper.openWebPage(activity, title, "https://app-host.example/privacy.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        // A #RRGGBB string gives a fully opaque color.
        ds.color = Color.parseColor("#E6B174")
        ds.isUnderlineText = false // 是否添加下划线
    }

}
