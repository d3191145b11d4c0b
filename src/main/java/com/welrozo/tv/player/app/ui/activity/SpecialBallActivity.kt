/*
 * Reads the two extras in initViews, builds ChildMaterialListAdapter for the sport type, then
 * pages through SpecialBallPresenter with expertId, getPage(), PAGE_COUNT and the type as a
 * number; each reply lands in showSpecialBallList.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import com.dorrivex.baselibrary.base.BaseActivity
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.SpecialBallItemBean
import com.welrozo.tv.player.app.ui.adapter.ChildMaterialListAdapter
import com.welrozo.tv.player.app.ui.presenter.SpecialBallPresenter
import com.welrozo.tv.player.app.ui.view.SpecialBallListView

/**
 * An expert's materials (extra "expert_id") for one sport (extra "sport_type": "0" football,
 * another number basketball; also sent as the request's type), PAGE_COUNT a page.
 */
class SpecialBallActivity : RefreshActivity<SpecialBallPresenter>(), SpecialBallListView {

    /**
     * lateinit because the adapter needs sportType, which is only known once the intent is read in
     * initViews; it must be assigned before the list is attached.
     */
    private lateinit var adapter: ChildMaterialListAdapter
    private var expertId = ""
    private var sportType = "0"

    override fun getLayoutId(): Int = R.layout.activity_special_ball

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = builder.setTitle("专家方案")

    override fun initViews() {
        expertId = intent.getStringExtra("expert_id") ?: ""
        // Defaults to "0" when the extra is missing.
        sportType = intent.getStringExtra("sport_type") ?: "0"
        adapter = ChildMaterialListAdapter(sportType)
        initRefreshLayout()
        initLoadMore()
        initRecyclerView()
        getRecyclerView()?.adapter = adapter
    }

    override fun loadData() {
        // sportType.toInt() expects a numeric extra: "0" is sent as 0, "1" as 1.
        presenter?.loadSpecialBalls(expertId, getPage(), PAGE_COUNT, sportType.toInt())
    }

    override fun showSpecialBallList(list: MutableList<SpecialBallItemBean>?) {
        setLoadData(adapter, list, PAGE_COUNT)
    }
}
