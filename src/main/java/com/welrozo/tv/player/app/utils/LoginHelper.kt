/*
 * Opens the login screen, or a WebActivity given a title and a url as extras.
 */
package com.welrozo.tv.player.app.utils

import android.content.Context
import android.content.Intent
import com.welrozo.tv.player.app.ui.activity.LoginActivity
import com.welrozo.tv.player.app.ui.activity.WebActivity

object LoginHelper {
    /**
     * Starts LoginActivity with no extras.
     */
    fun toLogin(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /** Shows url in WebActivity under the given title. */
    fun openWebPage(context: Context, title: String, url: String) {
        // The page is passed as the "title" and "url" extras.
        context.startActivity(Intent(context, WebActivity::class.java).putExtra("title", title).putExtra("url", url))
    }
}
