/*
 * Shows a paged image list. initialize prepares the refresh layout and the RecyclerView, then
 * attaches a SelectedAdapter that loads each ImageBean's url into ivImage. loadData asks the
 * presenter for page getPage() with PAGE_COUNT items and hands the result to setLoadMore together
 * with the adapter. The adapter and presenter must both exist before loadData runs, because both
 * are dereferenced with !!.
 */
package com.welrozo.tv.player.app.ui.testRefresh

import android.content.Context
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.ImageBean
import com.welrozo.tv.player.app.utils.ImageUtil
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.base.BaseRVHolder
import com.dorrivex.baselibrary.base.SelectedAdapter
import com.dorrivex.baselibrary.network.RxCallback

class TestRefreshActivity : RefreshActivity<TestRefreshPresenter>() {

    override fun getLayoutId() = R.layout.activity_test_refresh

    override fun getBaseActivity(): BaseActivity<*> {
        return this
    }

    override fun getCtx(): Context = this

    /**
     * Null until initialize assigns it; loadData throws a NullPointerException if it runs earlier.
     */
    private var adapter: SelectedAdapter<ImageBean>? = null

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        builder.setTitle("上拉刷新，下拉加载")
        return builder
    }

    override fun initialize() {
        initRefreshLayout()
        initRecyclerView()
        adapter = object : SelectedAdapter<ImageBean>(R.layout.item_images) {
            override fun onBindData(holder: BaseRVHolder, data: ImageBean, position: Int) {
                ImageUtil.loadImage(holder.getView(R.id.ivImage), data.url)
            }
        }
        adapter?.setAnimationEnable(true)
        getRecyclerView()!!.adapter = adapter
    }

    override fun loadData() {
        // getPage() and PAGE_COUNT come from RefreshActivity, so the page index and size are
        // decided by the base class.
        presenter!!.loadPage(getPage(), PAGE_COUNT).subscribe(object : RxCallback<List<ImageBean>>() {
            override fun onSuccess(tList: List<ImageBean>?) {
                // A null tList is passed through unchanged, so setLoadMore decides how an empty or
                // missing page is handled.
                setLoadMore(adapter!!, tList)

            }
        })
    }

}
