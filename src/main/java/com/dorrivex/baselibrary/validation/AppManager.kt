package com.dorrivex.baselibrary.validation

import android.app.Activity

/** The stack of open activities (BaseActivity pushes in onCreate and pops in onDestroy). */
class AppManager private constructor() {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun topActivity(): Activity? = activities.lastOrNull()

    companion object {
        private val INSTANCE = AppManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
