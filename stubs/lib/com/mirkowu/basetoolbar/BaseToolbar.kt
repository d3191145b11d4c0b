// Stands in for BaseToolbar (com.mirkowu.basetoolbar, unserved here): a bar with a centred title,
// made by BaseToolbar.Builder.
package com.mirkowu.basetoolbar

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class BaseToolbar(context: Context) : FrameLayout(context) {
    val titleView = TextView(context).apply { textSize = 18f }

    init {
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    class Builder(private val context: Context) {
        private var title: CharSequence? = null

        /** Sets the title. */
        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun build() = BaseToolbar(context).apply { titleView.text = title }
    }
}
