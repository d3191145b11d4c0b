package com.welrozo.tv.player.app.utils

import android.content.Intent
import android.net.Uri

object UrlIntentUtils {
    /** An intent that opens url in the browser. */
    fun getUrlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
