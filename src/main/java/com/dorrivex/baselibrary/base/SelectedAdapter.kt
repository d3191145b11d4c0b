/*
 * Holds items in data, builds holders from one layout and hands binding to onBindData. The
 * optional fade-in tracks the highest position already animated, so scrolling back does not replay
 * it.
 */
package com.dorrivex.baselibrary.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over one item layout; subclasses bind each item in onBindData. */
abstract class SelectedAdapter<T>(private val layoutId: Int) : RecyclerView.Adapter<BaseRVHolder>() {
    val data: MutableList<T> = ArrayList()
    private var animationEnable = false
    private var lastAnimated = -1

    abstract fun onBindData(holder: BaseRVHolder, data: T, position: Int)

    /** When enabled, each item fades in the first time it appears. */
    fun setAnimationEnable(enable: Boolean) {
        animationEnable = enable
    }

    fun setData(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        // Reset so that a replaced list fades in again from the top.
        lastAnimated = -1
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        val start = data.size
        data.addAll(list)
        // Only the appended range is announced, so existing rows keep their state and lastAnimated
        // stays valid.
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseRVHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseRVHolder, position: Int) {
        onBindData(holder, data[position], position)
    }

    override fun onViewAttachedToWindow(holder: BaseRVHolder) {
        val position = holder.layoutPosition
        // Positions grow as the list scrolls down. For example, once items 0 to 5 have faded in,
        // lastAnimated is 5, so re-attaching item 3 skips the fade.
        if (animationEnable && position > lastAnimated) {
            lastAnimated = position
            holder.itemView.alpha = 0f
            holder.itemView.animate().alpha(1f).setDuration(300).start()
        }
    }
}
