/*
 * Rewraps a view in place at construction, so the view must already have a parent. After that,
 * calls only switch visibility between the view and a centred spinner.
 */
package com.welrozo.tv.player.app.base

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Puts content in a frame with a loading indicator over it (in content's place, also as a
 * SmartRefreshLayout's content) and switches between the two.
 */
class StatusLayoutManager(private val content: View) {
    private val loading = ProgressBar(content.context)

    init {
        // The cast fails if content is not yet attached to a parent.
        val parent = content.parent as ViewGroup
        val index = parent.indexOfChild(content)
        val params = content.layoutParams
        val frame = FrameLayout(content.context)
        // Removed first because a view can have only one parent. Its index and params were
        // captured beforehand, so the frame takes its exact slot.
        parent.removeView(content)
        frame.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frame.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        if (parent is SmartRefreshLayout) parent.setRefreshContent(frame) else parent.addView(frame, index, params)
        showSuccessLayout()
    }

    fun showLoadingLayout() {
        loading.visibility = View.VISIBLE
        // INVISIBLE keeps the content's size, so the frame does not collapse while loading.
        content.visibility = View.INVISIBLE
    }

    fun showSuccessLayout() {
        loading.visibility = View.GONE
        content.visibility = View.VISIBLE
    }

    fun showLoading() = showLoadingLayout()

    fun showSuccess() = showSuccessLayout()
}
