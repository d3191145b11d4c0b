/*
 * Adds item decorations that reserve gaps between RecyclerView items and paint them in one colour.
 * Each add method builds the same Divider, which turns dp into pixels by screen density and
 * chooses its spacing from the layout manager at measure time. A separate helper tunes lists
 * nested in scrolling pages.
 */
package com.dorrivex.baselibrary.validation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Gaps between list items, filled with a colour resource; sizes are in dp. */
object RecyclerViewUtil {
    /** A gap of sizeDp between items, following the list's layout manager (linear or grid). */
    fun addDivider(context: Context, recyclerView: RecyclerView, colorRes: Int, sizeDp: Int) {
        // An edge of 0 means horizontal lists get no outer margin; vertical lists and grids ignore
        // the edge.
        recyclerView.addItemDecoration(Divider(context, colorRes, sizeDp.toFloat(), 0f))
    }

    /**
     * Same as addDivider; Divider picks grid spacing itself.
     */
    fun addGridDivider(context: Context, recyclerView: RecyclerView, colorRes: Int, sizeDp: Int) {
        addDivider(context, recyclerView, colorRes, sizeDp)
    }

    fun addLinearDivider(context: Context, recyclerView: RecyclerView, colorRes: Int, sizeDp: Float) {
        recyclerView.addItemDecoration(Divider(context, colorRes, sizeDp, 0f))
    }

    /** For a horizontal list: sizeDp between items and edgeDp before the first and after the last. */
    fun addHorizontalDivider(context: Context, recyclerView: RecyclerView, colorRes: Int, sizeDp: Int, edgeDp: Int) {
        recyclerView.addItemDecoration(Divider(context, colorRes, sizeDp.toFloat(), edgeDp.toFloat()))
    }

    /** A list nested in a scrolling page: it leaves the page's scroll alone and prefetches a few items ahead. */
    fun configureLayoutManager(recyclerView: RecyclerView, layoutManager: RecyclerView.LayoutManager) {
        recyclerView.isNestedScrollingEnabled = false
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates need
        // no relayout of the parent.
        recyclerView.setHasFixedSize(true)
        (layoutManager as? LinearLayoutManager)?.initialPrefetchItemCount = 4
    }

    private class Divider(context: Context, colorRes: Int, sizeDp: Float, edgeDp: Float) : RecyclerView.ItemDecoration() {
        private val density = context.resources.displayMetrics.density
        /**
         * Truncated to whole pixels: 1 dp at density 2.75 gives 2 px.
         */
        private val size = (sizeDp * density).toInt()
        private val edge = (edgeDp * density).toInt()
        private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }
        private val bounds = Rect()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // state.itemCount is the item count for this layout pass; it is used to leave the last
            // item without a trailing gap.
            val last = position == state.itemCount - 1
            when (val lm = parent.layoutManager) {
                is GridLayoutManager -> {
                    val span = lm.spanCount
                    val column = position % span
                    // Each column gives up a share of the gap so all cells keep the same width.
                    // With span 3 and size 30 px, the columns get left/right 0/20, 10/10 and 20/0.
                    // The first row gets no top gap.
                    outRect.set(size * column / span, if (position < span) 0 else size, size * (span - 1 - column) / span, 0)
                }
                is LinearLayoutManager ->
                    if (lm.orientation == RecyclerView.HORIZONTAL) {
                        outRect.set(if (position == 0) edge else 0, 0, if (last) edge else size, 0)
                    } else {
                        // Vertical lists: a gap below every item except the last.
                        outRect.set(0, 0, 0, if (last) 0 else size)
                    }
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Paints the decorated area on all four sides of each child, covering offsets plus
            // margins. Because it draws in onDraw, it sits beneath the item views.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                c.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), child.top.toFloat(), paint)
                c.drawRect(bounds.left.toFloat(), child.bottom.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
                c.drawRect(bounds.left.toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
                c.drawRect(child.right.toFloat(), child.top.toFloat(), bounds.right.toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
