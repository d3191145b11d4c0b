package com.welrozo.tv.player.app.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivex.baselibrary.base.IBasePresenter
import com.dorrivex.baselibrary.base.SelectedAdapter
import com.qiumitx.app.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A screen with pull-to-refresh and load-more over its R.id.refreshLayout: a refresh asks loadData()
 * for page 1, a load-more for the next page; setLoadData/setLoadMore put the page into the adapter.
 */
abstract class RefreshActivity<P : IBasePresenter> : ToolbarActivity<P>() {

    companion object {
        const val PAGE_COUNT = 10
    }

    private var page = 1
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private lateinit var statusLayoutManager: StatusLayoutManager

    @get:JvmName("recyclerViewOrNull")
    val recyclerView: RecyclerView?
        get() = findViewById(R.id.recyclerView)

    fun getRecyclerView(): RecyclerView? = recyclerView

    fun getRefreshLayout(): SmartRefreshLayout? = smartRefreshLayout

    fun getPage() = page

    /** Pull down reloads from page 1, pull up loads the next page. */
    fun initRefreshLayout() {
        smartRefreshLayout = findViewById(R.id.refreshLayout)
        smartRefreshLayout?.apply {
            setRefreshHeader(ClassicsHeader(this@RefreshActivity))
            setRefreshFooter(ClassicsFooter(this@RefreshActivity))
            setEnableAutoLoadMore(false)
            setOnRefreshListener {
                page = 1
                loadData()
            }
            setOnLoadMoreListener {
                page++
                loadData()
            }
        }
    }

    /** The next page loads as soon as the list is scrolled to its end, without pulling up. */
    fun initLoadMore() {
        smartRefreshLayout?.setEnableAutoLoadMore(true)
    }

    /** The refresh layout only bounces: the screen has nothing to reload. */
    fun initRefresh() {
        initRefreshLayout()
        smartRefreshLayout?.setEnablePureScrollMode(true)
    }

    fun initRecyclerView(layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)) {
        recyclerView?.layoutManager = layoutManager
    }

    /** Wraps view with a loading indicator, switched by getStatusLayoutManager(). */
    fun initStatusLayout(view: View) {
        statusLayoutManager = StatusLayoutManager(view)
    }

    fun getStatusLayoutManager() = statusLayoutManager

    /** Page 1 replaces the adapter's items, later pages append; a page shorter than pageSize is the last. */
    fun <T> setLoadData(adapter: BaseQuickAdapter<T, *>, list: List<T>?, pageSize: Int) {
        if (page == 1) adapter.setNewData(list) else if (list != null) adapter.addData(list)
        finishLoading((list?.size ?: 0) < pageSize)
    }

    /** As setLoadData, for a SelectedAdapter and pages of PAGE_COUNT. */
    fun <T> setLoadMore(selectedAdapter: SelectedAdapter<T>, list: List<T>?) {
        if (page == 1) selectedAdapter.setData(list) else if (list != null) selectedAdapter.addData(list)
        finishLoading((list?.size ?: 0) < PAGE_COUNT)
    }

    private fun finishLoading(noMoreData: Boolean) {
        smartRefreshLayout?.apply {
            if (page == 1) finishRefresh(0, true, noMoreData) else finishLoadMore(0, true, noMoreData)
        }
    }
}
