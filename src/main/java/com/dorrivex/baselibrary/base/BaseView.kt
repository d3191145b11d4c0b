/*
 * What presenters ask of a screen: its context and hosting activity.
 */
package com.dorrivex.baselibrary.base

import android.content.Context

interface BaseView {
    fun getCtx(): Context?

    fun getBaseActivity(): BaseActivity<*>?
}
