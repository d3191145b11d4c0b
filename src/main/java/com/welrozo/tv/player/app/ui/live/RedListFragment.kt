/*
 * Lists paged items for one match and opens a detail screen when one is tapped. newInstance stores
 * the match id under "match_bean_id", and initData reads it back into matchId before setting up
 * the list and the loading state. loadData asks the presenter for the current page of that match's
 * items. showRedList clears the loading state and hands the page to setPagedData.
 */
package com.welrozo.tv.player.app.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrozo.tv.player.app.base.BaseMvpFragment
import com.welrozo.tv.player.app.bean.RedListData
import com.welrozo.tv.player.app.ui.activity.MaterialDetailActivity
import com.welrozo.tv.player.app.ui.adapter.RedListAdapter
import com.welrozo.tv.player.app.ui.presenter.RedListPresenter
import com.welrozo.tv.player.app.ui.view.RedListView
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.validation.RecyclerViewUtil

class RedListFragment : BaseMvpFragment<RedListPresenter>(), RedListView {

    private lateinit var adapter: RedListAdapter
    private var matchId: String = ""

    companion object Factory {
        fun newInstance(id: String): RedListFragment {
            val bundle = Bundle()
            val fragment = RedListFragment()
            bundle.putString("match_bean_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initAdapter() {
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        adapter = RedListAdapter(R.layout.item_red_list, this)
        recyclerView?.adapter = adapter
        RecyclerViewUtil.addLinearDivider(requireActivity(), recyclerView!!, R.color.transparent, 10.0f)
        // The detail screen gets the tapped item's id as red_detail_id, and the matchId from the
        // arguments is passed under the sport_type key.
        adapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(requireActivity(), MaterialDetailActivity::class.java)
            intent.putExtra("red_detail_id", (adapter.getItem(position) as RedListData).id)
            intent.putExtra("sport_type", matchId)
            startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_red_list
    }

    override fun initData() {
        // A missing argument leaves matchId empty, and that empty value is still sent with every
        // getRedList request.
        matchId = arguments?.getString("match_bean_id") ?: ""
        hideSmartRefreshLayout()
        fullScrollViewScrollChanges()
        initAdapter()
        // The loading view wraps refreshLayout, so refreshLayout must already be bound or the !!
        // throws.
        initLoadView(refreshLayout!!)
        getLoadHelper().showLoading()
    }

    override fun loadData() {
        presenter?.getRedList(matchId, getPageIndex())
    }

    override fun showRedList(redListInfo: List<RedListData>?) {
        getLoadHelper().showSuccess()
        // The third argument to setPagedData is 10.
        setPagedData(adapter, redListInfo, 10)
    }

    override fun getBaseActivity(): BaseActivity<*> {
        // The cast throws if the fragment is detached or its host is not a BaseActivity.
        return activity as BaseActivity<*>
    }

    override fun getCtx(): Context? {
        return super<BaseMvpFragment>.getCtx()
    }

}
