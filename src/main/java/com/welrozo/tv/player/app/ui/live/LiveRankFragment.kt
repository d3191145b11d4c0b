/*
 * Shows a live room's ranking list. initData creates the adapter and then reads room_id from the
 * arguments, falling back to an empty string. loadData passes that roomId to the presenter, and
 * showRanks hands the returned list to the adapter through setData.
 */
package com.welrozo.tv.player.app.ui.live

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrozo.tv.player.app.base.BaseMvpFragment
import com.welrozo.tv.player.app.bean.LiveRankBean
import com.welrozo.tv.player.app.ui.adapter.LiveRankAdapter
import com.welrozo.tv.player.app.ui.presenter.LiveRankPresenter
import com.welrozo.tv.player.app.ui.view.LiveRankView
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity

class LiveRankFragment : BaseMvpFragment<LiveRankPresenter>() , LiveRankView {

    private var roomId = ""
    private var adapter: LiveRankAdapter? = null

    private fun initAdapter(){
        recyclerView?.layoutManager = LinearLayoutManager(getCtx())
        adapter = LiveRankAdapter(R.layout.item_live_rank,this)
        recyclerView?.adapter = adapter
    }

    override fun getLayoutId() = R.layout.fragment_live_rank

    override fun initData() {
        hideSmartRefreshLayout()
        fullScrollViewScrollChanges()
        initAdapter()
        // roomId must be set here before loadData sends it to the presenter.
        roomId = arguments?.getString("room_id","")?:""
    }

    override fun loadData() {
        presenter?.getRankList( roomId)
    }

    override fun showRanks(ranks: List<LiveRankBean>?) {
        adapter?.let { setData(it, ranks) }
    }

    override fun getBaseActivity(): BaseActivity<*> {
        // The cast throws if the fragment is detached or its host is not a BaseActivity.
        return activity as BaseActivity<*>
    }

    override fun getCtx(): Context? {
        // The super<BaseMvpFragment> qualifier picks that class's getCtx explicitly.
        return super<BaseMvpFragment>.getCtx()
    }
}
