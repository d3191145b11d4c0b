package com.welrozo.tv.player.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.base.IBasePresenter
import com.dorrivex.baselibrary.base.newPresenter
import com.qiumitx.app.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A fragment whose presenter is made from P; after initData it loads page 1 (unless initData
 * already called autoRefresh). Its R.id.refreshLayout, when there is one, refreshes and loads more
 * pages; so does scrolling to the bottom after fullScrollViewScrollChanges.
 */
abstract class BaseMvpFragment<P : IBasePresenter> : Fragment(), BaseView {

    var presenter: P? = null
    private var pageIndex = 1
    private var refreshed = false
    private var loading = false
    private var noMoreData = false
    private lateinit var loadHelper: StatusLayoutManager

    val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recyclerView)

    val refreshLayout: SmartRefreshLayout?
        get() = view?.findViewById(R.id.refreshLayout)

    abstract fun getLayoutId(): Int

    open fun initData() {}

    open fun loadData() {}

    override fun getCtx(): Context? = context

    override fun getBaseActivity(): BaseActivity<*>? = activity as? BaseActivity<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = newPresenter(this)
        presenter?.attachView(this)
        refreshLayout?.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener { autoRefresh() }
            setOnLoadMoreListener { loadMore() }
        }
        refreshed = false
        initData()
        if (!refreshed) autoRefresh()
    }

    fun getPageIndex() = pageIndex

    /** Loads page 1 again. */
    fun autoRefresh() {
        refreshed = true
        loading = true
        pageIndex = 1
        noMoreData = false
        loadData()
    }

    private fun loadMore() {
        loading = true
        pageIndex++
        loadData()
    }

    /** No pull-to-refresh or pull-up UI. */
    fun hideSmartRefreshLayout() {
        refreshLayout?.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
    }

    /**
     * Loads the next page when the page is scrolled to its bottom: the NestedScrollView around the
     * list (in this layout or the host's), else the list itself.
     */
    fun fullScrollViewScrollChanges() {
        val list = recyclerView
        val start: View = list ?: requireView()
        start.post {
            var v: Any? = start
            while (v is View && v !is NestedScrollView) v = v.parent
            val scrollView = v as? NestedScrollView
            scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> loadMoreAtBottom(scrollView) })
            if (scrollView == null) list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) loadMoreAtBottom(recyclerView)
                }
            })
        }
    }

    private fun loadMoreAtBottom(view: View) {
        if (!view.canScrollVertically(1) && !loading && !noMoreData) loadMore()
    }

    /** Wraps view with a loading indicator, switched by getLoadHelper(). */
    fun initLoadView(view: View) {
        loadHelper = StatusLayoutManager(view)
    }

    fun getLoadHelper() = loadHelper

    /** Replaces the adapter's items. */
    fun <T> setData(adapter: BaseQuickAdapter<T, *>, list: List<T>?) {
        adapter.setNewData(list)
        finishLoading(true)
    }

    /** Page 1 replaces the adapter's items, later pages append; a page shorter than pageSize is the last. */
    fun <T> setPagedData(adapter: BaseQuickAdapter<T, *>, list: List<T>?, pageSize: Int) {
        if (pageIndex == 1) adapter.setNewData(list) else if (list != null) adapter.addData(list)
        finishLoading((list?.size ?: 0) < pageSize)
    }

    protected fun finishLoading(noMore: Boolean) {
        noMoreData = noMore
        loading = false
        refreshLayout?.apply {
            if (pageIndex == 1) finishRefresh(0, true, noMore) else finishLoadMore(0, true, noMore)
        }
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }
}
