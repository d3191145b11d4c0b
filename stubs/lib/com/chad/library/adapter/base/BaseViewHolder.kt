// Stands in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (unserved here): finds the item's
// views once and sets their text, colour, image and visibility.
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T = (views.get(id) ?: itemView.findViewById<View>(id).also { views.put(id, it) }) as T

    fun setText(id: Int, text: CharSequence?) = apply { getView<TextView>(id).text = text }

    fun setTextColor(id: Int, color: Int) = apply { getView<TextView>(id).setTextColor(color) }

    fun setImageResource(id: Int, resId: Int) = apply { getView<ImageView>(id).setImageResource(resId) }

    /** true shows the view, false removes it from the layout. */
    fun setGone(id: Int, visible: Boolean) = apply { getView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE }

    /** true shows the view, false hides it and keeps its space. */
    fun setVisible(id: Int, visible: Boolean) = apply { getView<View>(id).visibility = if (visible) View.VISIBLE else View.INVISIBLE }

    /** A tap on this child view stays with it (this app sets no child-click listener). */
    fun addOnClickListener(id: Int) = apply { getView<View>(id).setOnClickListener {} }
}
