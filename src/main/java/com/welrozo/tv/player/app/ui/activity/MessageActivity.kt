/*
 * Lists messages through RefreshActivity: loadData asks MessagePresenter for getPage(), the reply
 * arrives in showMessages, and setLoadData passes those rows to MessageAdapter together with
 * PAGE_COUNT.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import com.dorrivex.baselibrary.base.BaseActivity
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.MessageBean
import com.welrozo.tv.player.app.ui.adapter.MessageAdapter
import com.welrozo.tv.player.app.ui.presenter.MessagePresenter
import com.welrozo.tv.player.app.ui.view.MessageView

/**
 * The user's messages, 10 a page.
 */
class MessageActivity : RefreshActivity<MessagePresenter>(), MessageView {

    private val adapter = MessageAdapter()

    override fun getLayoutId(): Int = R.layout.activity_message

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = builder.setTitle("消息")

    override fun initViews() {
        // The refresh layout, load-more and RecyclerView are set up before the adapter is
        // attached; getRecyclerView is nullable, hence the safe call.
        initRefreshLayout()
        initLoadMore()
        initRecyclerView()
        getRecyclerView()?.adapter = adapter
    }

    override fun loadData() {
        presenter?.loadMessages(getPage())
    }

    override fun showMessages(list: List<MessageBean.DataListBean>?) {
        // A null list is passed on to setLoadData unchanged.
        setLoadData(adapter, list, PAGE_COUNT)
    }
}
