/*
 * Pages wallet records through RefreshActivity: loadData passes getPage() to
 * WalletDetailPresenter, and showWalletDetails gives the returned rows and PAGE_COUNT to
 * setLoadData with WalletDetailAdapter.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import com.dorrivex.baselibrary.base.BaseActivity
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.WalletDetailBean
import com.welrozo.tv.player.app.ui.adapter.WalletDetailAdapter
import com.welrozo.tv.player.app.ui.presenter.WalletDetailPresenter
import com.welrozo.tv.player.app.ui.view.WalletDetailView

/**
 * The logged-in user's wallet records, 10 a page.
 */
class WalletDetailActivity : RefreshActivity<WalletDetailPresenter>(), WalletDetailView {

    private val adapter = WalletDetailAdapter()

    override fun getLayoutId(): Int = R.layout.activity_wallet_detail

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = builder.setTitle("钱包明细")

    override fun initViews() {
        // Refresh, load-more and RecyclerView setup come before the adapter is attached through
        // the nullable getRecyclerView.
        initRefreshLayout()
        initLoadMore()
        initRecyclerView()
        getRecyclerView()?.adapter = adapter
    }

    /**
     * Only the page number is passed; this screen adds no other argument to the request.
     */
    override fun loadData() {
        presenter?.loadWalletDetail(getPage())
    }

    override fun showWalletDetails(list: List<WalletDetailBean.DataListBean>?) {
        setLoadData(adapter, list, PAGE_COUNT)
    }
}
