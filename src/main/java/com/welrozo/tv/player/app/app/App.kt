/*
 * Keeps the running Application in instance and initialises Utils, which the getApp-based helpers
 * need.
 */
package com.welrozo.tv.player.app.app

import android.app.Application
import com.blankj.utilcode.util.Utils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
    }

    companion object {
        var instance: App? = null
            private set
    }
}
