/*
 * Shows the user's followed anchors in a two-column grid and opens a live room when a followed
 * anchor is live. initViews sets up refresh, load-more, the list and the status layout, then shows
 * the loading state. loadData asks FollowPresenter for the list, and the presenter answers through
 * showAnchors, which switches to the success layout and passes the list to the adapter. Tapping an
 * item either shows a toast that the anchor is not live or starts LiveActivity.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.AnchorEntity
import com.welrozo.tv.player.app.ui.adapter.AnchorAdapter
import com.welrozo.tv.player.app.ui.presenter.FollowPresenter
import com.welrozo.tv.player.app.ui.view.AnchorListView
import com.mirkowu.basetoolbar.BaseToolbar
import com.mirkowu.statusbarutil.StatusBarUtil
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.validation.RecyclerViewUtil
import com.dorrivex.baselibrary.validation.ToastUtil
import kotlinx.android.synthetic.main.activity_follow.*

class FollowActivity : RefreshActivity<FollowPresenter>(), AnchorListView {

    private var adapter: AnchorAdapter? = null

    private fun initRecyclerView() {
        adapter = AnchorAdapter()
        getRecyclerView()?.layoutManager = GridLayoutManager(activity, 2)
        getRecyclerView()?.adapter = adapter
        // Add the divider only once
        if (getRecyclerView()?.itemDecorationCount == 0) {
            RecyclerViewUtil.addDivider(this, getRecyclerView()!!, R.color.transparent, 8)
        }
        adapter?.setOnItemClickListener { baseAdapter, view, i -> onAnchorClick(baseAdapter, view, i) }
    }


    private fun onAnchorClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val bean = adapter.getItem(i) as AnchorEntity
        // A liveStatus of 0 means the anchor is not broadcasting, so the user gets a toast and no
        // room is opened; any other value is treated as live.
        if (bean.liveStatus == 0) {
            ToastUtil.show("您关注的主播未开播")
            return
        }
        val intent = Intent(activity, LiveActivity::class.java)
        // The extra keys "room_id" and "room_cover" are the names the receiving screen has to
        // read, and the cover is taken from the entity's matchCutImg.
        intent.putExtra("room_id", bean.roomId)
        intent.putExtra("room_cover", bean.matchCutImg)
        startActivity(intent)
    }

    override fun showAnchors(list: List<AnchorEntity>) {
        getStatusLayoutManager().showSuccessLayout()
        adapter?.apply { setLoadData(this, list, 7) }
    }

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = null

    override fun initViews() {
        initRefreshLayout()
        initLoadMore()
        initRecyclerView()
        tv_title_middle.text = "我的关注"
        iv_left_icon.setOnClickListener { onBackClick(it) }
        // The status layout is attached to the refresh layout, so initRefreshLayout must already
        // have run; the loading state stays until showAnchors switches to success.
        initStatusLayout(getRefreshLayout()!!)
        getStatusLayoutManager().showLoadingLayout()
    }

    override fun loadData() {
        presenter?.loadFollowList()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.color_F8F8F8))
        StatusBarUtil.setStatusBarLightMode(this, 3)
    }

    override fun getLayoutId(): Int = R.layout.activity_follow
    override fun getBaseActivity(): BaseActivity<*> = this
    override fun getCtx(): Context = this
}
