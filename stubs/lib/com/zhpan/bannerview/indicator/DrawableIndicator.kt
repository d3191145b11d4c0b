// Stands in for BannerViewPager's DrawableIndicator (com.zhpan.bannerview.indicator, unserved here):
// a row of dots drawn with one drawable for the other pages and one for the current page.
package com.zhpan.bannerview.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import com.zhpan.indicator.base.IIndicator

class DrawableIndicator(context: Context?) : View(context), IIndicator {
    private var gap = 0
    private var normal: Drawable? = null
    private var selected: Drawable? = null
    private var normalWidth = 0
    private var normalHeight = 0
    private var selectedWidth = 0
    private var selectedHeight = 0
    private var pageSize = 0
    private var current = 0

    /** Space between two dots, in px. */
    fun setIndicatorGap(gap: Int) {
        this.gap = gap
        requestLayout()
    }

    fun setIndicatorDrawable(normalRes: Int, selectedRes: Int) {
        normal = context.getDrawable(normalRes)
        selected = context.getDrawable(selectedRes)
        invalidate()
    }

    /** Sizes of the other pages' dot and of the current page's dot, in px. */
    fun setIndicatorSize(normalWidth: Int, normalHeight: Int, selectedWidth: Int, selectedHeight: Int) {
        this.normalWidth = normalWidth
        this.normalHeight = normalHeight
        this.selectedWidth = selectedWidth
        this.selectedHeight = selectedHeight
        requestLayout()
    }

    override fun onPageChanged(pageSize: Int, current: Int) {
        this.pageSize = pageSize
        this.current = current
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageSize == 0) 0 else (pageSize - 1) * (normalWidth + gap) + selectedWidth
        setMeasuredDimension(width, maxOf(normalHeight, selectedHeight))
    }

    override fun onDraw(canvas: Canvas) {
        var x = 0
        for (page in 0 until pageSize) {
            val isCurrent = page == current
            val w = if (isCurrent) selectedWidth else normalWidth
            val h = if (isCurrent) selectedHeight else normalHeight
            val top = (height - h) / 2
            (if (isCurrent) selected else normal)?.run {
                setBounds(x, top, x + w, top + h)
                draw(canvas)
            }
            x += w + gap
        }
    }
}
