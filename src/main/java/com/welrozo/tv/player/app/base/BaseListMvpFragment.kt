package com.welrozo.tv.player.app.base

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivex.baselibrary.base.IBasePresenter
import com.qiumitx.app.R

/** A BaseMvpFragment around a list, R.id.mRecyclerView. */
abstract class BaseListMvpFragment<P : IBasePresenter> : BaseMvpFragment<P>() {

    val mRecyclerView: RecyclerView?
        get() = view?.findViewById(R.id.mRecyclerView)

    /** Appends list when isLoadMore, else replaces the adapter's items with it. */
    fun <T> fillAdapter(adapter: BaseQuickAdapter<T, *>, list: List<T>?, isLoadMore: Boolean) {
        if (isLoadMore) list?.let { adapter.addData(it) } else adapter.setNewData(list)
        finishLoading(isLoadMore && list.isNullOrEmpty())
    }
}
