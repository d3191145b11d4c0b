// Stands in for the status bar utility com.mirkowu.statusbarutil.StatusBarUtil (unserved here): sets the colour
// of an activity's status bar and of the text on it.
package com.mirkowu.statusbarutil

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtil {
    /** Paints the status bar [color]. */
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    /** Dark status bar text, for a light status bar; [type] names the system's way of doing it (3: stock Android). */
    @Suppress("DEPRECATION")
    fun setStatusBarLightMode(activity: Activity, type: Int) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** A transparent status bar with the content drawn under it. */
    @Suppress("DEPRECATION")
    fun setTransparent(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setStatusBarColor(activity, Color.TRANSPARENT)
    }
}
