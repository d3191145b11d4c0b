/*
 * Pages followers through RefreshActivity: loadData sends the current page and anchorId to
 * FollowsPresenter, whose reply reaches showFollows, and setLoadData hands those rows to the
 * adapter along with PAGE_COUNT.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import com.dorrivex.baselibrary.base.BaseActivity
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.FollowsUserBean
import com.welrozo.tv.player.app.ui.adapter.FollowsAdapter
import com.welrozo.tv.player.app.ui.presenter.FollowsPresenter
import com.welrozo.tv.player.app.ui.view.FollowsView

/**
 * The users who follow an anchor (extra "anchor_id"), 10 a page.
 */
class FollowsActivity : RefreshActivity<FollowsPresenter>(), FollowsView {

    private val adapter = FollowsAdapter()
    private var anchorId = ""

    override fun getLayoutId(): Int = R.layout.activity_follows

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = builder.setTitle("关注列表")

    override fun initViews() {
        // A missing extra becomes an empty id, which is still sent with every page request.
        anchorId = intent.getStringExtra("anchor_id") ?: ""
        initRefreshLayout()
        initLoadMore()
        initRecyclerView()
        // getRecyclerView is nullable, so the adapter is attached through a safe call after
        // initRecyclerView has run.
        getRecyclerView()?.adapter = adapter
    }

    override fun loadData() {
        presenter?.loadFollows(getPage(), anchorId)
    }

    override fun showFollows(list: MutableList<FollowsUserBean>?) {
        setLoadData(adapter, list, PAGE_COUNT)
    }
}
