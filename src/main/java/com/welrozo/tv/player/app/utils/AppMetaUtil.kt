/*
 * Reads values from this app's manifest meta-data. appInfo looks up the package's ApplicationInfo
 * with GET_META_DATA, metaData takes its Bundle, and the readers fall back to 0 or "" when any
 * step yields null. Nothing is cached, so every read repeats the PackageManager lookup.
 */
package com.welrozo.tv.player.app.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.welrozo.tv.player.app.app.App

object AppMetaUtil {
    /**
     * 获取applicationInfo
     *
     * @return applicationInfo
     */
    private val appInfo: ApplicationInfo?
        get() {
            var appInfo: ApplicationInfo? = null
            // If App.instance is null, the package manager is null too, the lookup is skipped, and
            // appInfo ends up null.
            val packageManager = App.instance?.packageManager
            if (packageManager != null) {
                try {
                    appInfo = packageManager.getApplicationInfo(
                        App.instance?.packageName ?: "",
                        PackageManager.GET_META_DATA
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A lookup failure is only logged; the getter then returns null, and the
                    // readers turn that into their defaults.
                    e.printStackTrace()
                }
            }
            return appInfo
        }

    /**
     * 获取mata 数据
     * @return mata数据
     */
    private val metaData: Bundle?
        get() {
            var metaData: Bundle? = null
            val appInfo = appInfo
            if (appInfo != null) {
                // The metaData field is null when the manifest declares no meta-data.
                metaData = appInfo.metaData
            }
            return metaData
        }

    /**
     * 读取metaData的数据
     *
     * @return value
     */
    private fun readMetaInt(data: String): Int {
        val metaData = metaData
        // Bundle.getInt already returns 0 for a missing or non-int key, so the elvis operator only
        // covers a missing Bundle.
        return metaData?.getInt(data) ?: 0
    }

    private fun readMetaString(data: String): String {
        val metaData = metaData
        // getString returns null for a missing key, so an absent key and an absent Bundle both
        // become "".
        return metaData?.getString(data) ?: ""
    }

    /**
     * 读取metaData的数据
     *
     * @return value
     */
    fun getIntMeta(data: String): Int {
        // Public entry point that delegates to readMetaInt, so the same fallback rules apply.
        return readMetaInt(data)
    }

    fun getStringMeta(data: String): String {
        return readMetaString(data)
    }
}
