// Stands in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (unserved here): a RecyclerView
// adapter that inflates one item layout, binds each item through convert and reports item clicks.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, K : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<K>() {

    fun interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    var data: MutableList<T> = data ?: ArrayList()
    lateinit var mContext: Context
    private var onItemClickListener: OnItemClickListener? = null

    protected abstract fun convert(helper: K, item: T)

    fun setNewData(list: List<T>?) {
        // Copies the list; the library keeps the list passed in, and null gives a new empty one in
        // both.
        data = list.orEmpty().toMutableList()
        notifyDataSetChanged()
    }

    fun addData(list: Collection<T>) {
        data.addAll(list)
        notifyItemRangeInserted(data.size - list.size, list.size)
    }

    fun getItem(position: Int): T? = data.getOrNull(position)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        mContext = parent.context
        // Always a plain BaseViewHolder cast to K, whereas the library builds the subclass K by
        // reflection.
        @Suppress("UNCHECKED_CAST")
        val holder = BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false)) as K
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(this, it, holder.layoutPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: K, position: Int) = convert(holder, data[position])
}
