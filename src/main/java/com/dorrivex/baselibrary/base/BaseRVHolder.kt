/*
 * Item holder that finds each child view by id once and then returns the cached view; the cast to
 * T is unchecked.
 */
package com.dorrivex.baselibrary.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseRVHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        return (views.get(id) ?: itemView.findViewById<View>(id).also { views.put(id, it) }) as T
    }
}
