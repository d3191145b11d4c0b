/*
 * Builds a live-match screen with a banner, two horizontal match rows switched by two tab labels,
 * and a two-column grid of live rooms. initData registers with EventBus, builds the views and
 * shows the loading state. loadData then sends three presenter requests. Their replies return
 * through showLiveList, showUpcomingMatches and showFinishedMatches, and each one clears the
 * loading state before filling its adapter. Tapping a subscription raises a sticky SubscribeEvent.
 * For a logged-in user this calls presenter.subscribeMatch, and showSubscribeResult then writes
 * the new flag back into whichever top row selectedTab points at.
 */
package com.welrozo.tv.player.app.ui.live

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.taylorzhang.singleclick.onSingleClick
import com.welrozo.tv.player.app.R.id
import com.welrozo.tv.player.app.event.SubscribeEvent
import com.welrozo.tv.player.app.base.BaseListMvpFragment
import com.welrozo.tv.player.app.bean.BannerBean
import com.welrozo.tv.player.app.bean.CategoryBean
import com.welrozo.tv.player.app.bean.LiveBean
import com.welrozo.tv.player.app.bean.MatchContentBean
import com.welrozo.tv.player.app.ui.activity.LiveActivity
import com.welrozo.tv.player.app.ui.activity.NewMatchDetailActivity
import com.welrozo.tv.player.app.ui.adapter.LiveItemAdapter
import com.welrozo.tv.player.app.ui.adapter.LiveTopAdapter
import com.welrozo.tv.player.app.ui.adapter.SlideBannerAdapter
import com.welrozo.tv.player.app.ui.presenter.LiveMatchPresenter
import com.welrozo.tv.player.app.ui.view.LiveListView
import com.welrozo.tv.player.app.utils.LoginHelper
import com.welrozo.tv.player.app.utils.UrlIntentUtils
import com.qiumitx.app.R
import com.dorrivex.baselibrary.validation.ToastUtil
import com.dorrivex.baselibrary.validation.RecyclerViewUtil
import com.dorrivex.baselibrary.validation.SPUtil
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.DrawableIndicator
import com.zhpan.indicator.base.IIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveMatchFragment : BaseListMvpFragment<LiveMatchPresenter>() ,LiveListView{

    /**
     * 0 shows mRecyclerView_top with tv_tody_match selected, and any other value shows
     * mRecyclerView_top_1. showSubscribeResult also reads it to pick which adapter to update.
     */
    private var selectedTab: Int=0
    /**
     * The adapters stay null until initRecyclerViews runs, and every callback reaches them through
     * ?.let, so data that arrives earlier is silently skipped.
     */
    private var liveAdapter: LiveItemAdapter?=null
    private var todayMatchAdapter: LiveTopAdapter?=null
    private var anchorLiveAdapter: LiveTopAdapter?=null

    companion object Factory {
        /**
         * The id and title go under the CategoryBean.ID and CategoryBean.TITLE keys, and this
         * class never reads them back itself.
         */
        fun newInstance(id: String, title: String): LiveMatchFragment {
            val bundle = Bundle()
            val fragment = LiveMatchFragment()
            bundle.putString(CategoryBean.ID, id)
            bundle.putString(CategoryBean.TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both dot drawables get dp_2_5 gaps, and setIndicatorSize takes dp_5 for three of its
     * arguments and dp_13 for the third.
     */
    private fun createIndicator(): IIndicator {
        val indicatorSize = resources.getDimensionPixelOffset(R.dimen.dp_5)
        val radius = resources.getDimensionPixelOffset(R.dimen.dp_13)
        return DrawableIndicator(context).apply {
            setIndicatorGap(resources.getDimensionPixelOffset(R.dimen.dp_2_5))
            setIndicatorDrawable(R.mipmap.icon_banner_normal, R.mipmap.icon_banner_selected)
            setIndicatorSize(indicatorSize, indicatorSize, radius, indicatorSize)
        }
    }

    override fun getLayoutId() = R.layout.fragment_match_all

    private fun initRecyclerViews() {
        // 主列表（全部）
        liveAdapter = LiveItemAdapter()
        // The divider is only added while the fragment is attached, and mRecyclerView!! throws if
        // the base class has not bound the list yet.
        mRecyclerView?.layoutManager = GridLayoutManager(activity, 2)
        activity?.let {
            RecyclerViewUtil.addGridDivider(it, mRecyclerView!!, R.color.transparent, 8)
        }
        mRecyclerView?.adapter = liveAdapter
        // The clicked item is cast to LiveBean.DataListBean, and its roomId and matchCutImg travel
        // to LiveActivity as room_id and room_cover.
        liveAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, LiveActivity::class.java)
            (adapter.getItem(position) as LiveBean.DataListBean)
                .run {
                    intent.putExtra("room_id", roomId)
                    intent.putExtra("room_cover", matchCutImg)
                }
            startActivity(intent)
        }

        // 今日赛事
        todayMatchAdapter = LiveTopAdapter(this)
        // requireView throws unless the fragment's view exists, so this method is only valid after
        // view creation, as reached from initData.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView_top).run {
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            RecyclerViewUtil.configureLayoutManager(this, layoutManager)
            this.layoutManager = layoutManager
            adapter = todayMatchAdapter
            RecyclerViewUtil.addHorizontalDivider(requireActivity(), this, R.color.transparent, 9, 0)
        }
        // The item is cast as nullable, so a null item still opens NewMatchDetailActivity, with
        // null extras.
        todayMatchAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as MatchContentBean.MatchListsBean.MatchInfosBean?)
                .run {
                    val intent = Intent(activity, NewMatchDetailActivity::class.java)
                        .apply {
                            putExtra("match_bean_id", this@run?.id)
                            putExtra("sport_type", this@run?.sportsType)
                        }
                    startActivity(intent)
                }
        }

        // 主播直播
        anchorLiveAdapter = LiveTopAdapter(this)
        // This is the same horizontal setup as the today row, but it is bound to anchorLiveAdapter
        // and starts hidden by updateTabState.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView_top_1).run {
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            RecyclerViewUtil.configureLayoutManager(this, layoutManager)
            this.layoutManager = layoutManager
            adapter = anchorLiveAdapter
            RecyclerViewUtil.addHorizontalDivider(requireActivity(), this, R.color.transparent, 9, 0)
        }
        anchorLiveAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as MatchContentBean.MatchListsBean.MatchInfosBean?)
                .run {
                    val intent = Intent(activity, NewMatchDetailActivity::class.java)
                        .apply {
                            putExtra("match_bean_id", this@run?.id)
                            putExtra("sport_type", this@run?.sportsType)
                        }
                    startActivity(intent)
                }
        }
    }

    private fun initView() {
        //banner
        var bannerBeanData=SPUtil.readObject("banner_list") as ArrayList<BannerBean>?
        with(requireView().findViewById<BannerViewPager<BannerBean>>(R.id.banner_view)) {
            setLifecycleRegistry(lifecycle)
            setIndicatorView(createIndicator())
            setPageMargin(0)
            setRevealWidth(0)
            setRoundCorner(0)
            setIndicatorMargin(8)
            setOnPageClickListener { view, position ->
                val url = bannerBeanData?.get(position)?.adUrl
                // A page with a null or empty adUrl does nothing when tapped.
                if (!url.isNullOrEmpty()){
                    startActivity(UrlIntentUtils.getUrlIntent(url))
                }
            }
            setAdapter(SlideBannerAdapter())
            create(bannerBeanData)
        }
        // The rows must exist before updateTabState looks them up, and the first call applies the
        // default tab 0.
        initRecyclerViews()
        updateTabState()
        // 切换 tab
        requireView().findViewById<View>(R.id.tv_tody_match).onSingleClick {
             selectedTab = 0
            updateTabState()
        }
        requireView().findViewById<View>(R.id.tv_anchor_live).onSingleClick {
            selectedTab = 1
            updateTabState()
        }
    }
    // 更新 tab 状态
    private fun updateTabState() {
        // GONE removes the hidden row from layout, and isSelected flips the two labels for
        // state-based styling.
        if (selectedTab == 0) {
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView_top).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView_top_1).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_tody_match).isSelected = true
            requireView().findViewById<TextView>(R.id.tv_anchor_live).isSelected = false
        } else {
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView_top).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView_top_1).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_tody_match).isSelected = false
            requireView().findViewById<TextView>(R.id.tv_anchor_live).isSelected = true
        }
    }

    override fun initData() {
        // Registering first means a pending sticky SubscribeEvent can be delivered to
        // onEventContent during this call, possibly before the views below are built.
        EventBus.getDefault().register(this)
        autoRefresh()
        hideSmartRefreshLayout()
        initView()
        // Loading is shown on mRecyclerView and cleared by the first show* callback to arrive,
        // whichever request finishes first.
        initLoadView(mRecyclerView!!)
        getLoadHelper().showLoading()
    }

    override fun loadData() {
        // All three requests share the same page index and run independently, so their replies can
        // arrive in any order.
        presenter?.getMatchList(getPageIndex())
        presenter?.getLiveList(getPageIndex())
        presenter?.getHotMatchList(getPageIndex())
    }

    override fun showSubscribeResult(id: String, status: Boolean) {
        if (status) {
            // "预约成功" confirms a booking and "取消成功" confirms a cancellation.
            ToastUtil.show("预约成功")
        } else {
            ToastUtil.show("取消成功")
        }
        // Only the currently selected row is searched. Every item whose id matches gets the new
        // flag and its own notifyItemChanged, and an id missing from that row changes nothing.
        if (selectedTab==0){
            todayMatchAdapter?.let {
                it.data?.forEachIndexed { index, bean ->
                    if (bean.id==id){
                        bean.subscribe = status
                        it.notifyItemChanged(index)
                    }
                }
           }
        }else{
            anchorLiveAdapter?.let {
                it.data?.forEachIndexed { index, bean ->
                    if (bean.id==id){
                        bean.subscribe = status
                        it.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun showLiveList(liveList: List<LiveBean.DataListBean>?) {
        getLoadHelper().showSuccess()
        // The grid is the only list filled through setData here, while both top rows go through
        // fillAdapter.
        liveAdapter?.let { setData(it, liveList) }
     }

    override fun showUpcomingMatches(contentBeans: List<MatchContentBean.MatchListsBean.MatchInfosBean>?) {
        getLoadHelper().showSuccess()
        // This reply fills the anchor row, the one shown when selectedTab is 1.
        anchorLiveAdapter?.let { fillAdapter(it, contentBeans, false) }
    }

    override fun showFinishedMatches(contentBeans: List<MatchContentBean.MatchListsBean.MatchInfosBean>?) {
        getLoadHelper().showSuccess()
        // This reply fills the today row, the one shown when selectedTab is 0.
        todayMatchAdapter?.let { fillAdapter(it, contentBeans, false) }
    }

    override fun onDestroy() {
        // The unregister call is made both when the view is destroyed and here.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Because the subscription is sticky, the last posted SubscribeEvent is delivered as soon as
     * initData registers, even if it was posted earlier. It runs on the main thread with priority
     * 1.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventContent(event: SubscribeEvent) {
        if ("SUBSCRIBE_TOP" == event.type) {
            // Login state is read from SPUtil "user_login" and defaults to false. Without a login
            // the user is sent to LoginHelper, which needs an attached activity because activity!!
            // throws otherwise.
            if (SPUtil.getData("user_login", false) == true) {
                presenter?.subscribeMatch(event.id, event.isSubscribe)
            }else{
                LoginHelper.toLogin(activity!! as AppCompatActivity)
            }
        }
    }
}
