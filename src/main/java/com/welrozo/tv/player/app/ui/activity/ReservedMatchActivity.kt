/*
 * Shows the reserved matches from MatchPresenter.loadMatches and keeps each row's subscribe flag
 * current. The EventBus subscription, registered in initData and dropped in onDestroy, passes
 * matching taps to toggleFollow together with the row position, and showReservation writes the
 * outcome back into that row. Rows are found by adapter position, so the list order must stay the
 * same between a tap and its reply.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrivex.baselibrary.base.BaseActivity
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.welrozo.tv.player.app.base.ToolbarActivity
import com.welrozo.tv.player.app.bean.MatchInfoEntity
import com.welrozo.tv.player.app.event.SubscribeEvent
import com.welrozo.tv.player.app.ui.adapter.FollowMatchContentAdapter
import com.welrozo.tv.player.app.ui.presenter.MatchPresenter
import com.welrozo.tv.player.app.ui.view.MatchInfoPageView
import kotlinx.android.synthetic.main.activity_reserved_match.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The user's reserved matches. A row's subscribe tap ("SUBSCRIBE_FOLLOW") reserves or cancels
 * that match, and the row's icon follows the reply.
 */
class ReservedMatchActivity : ToolbarActivity<MatchPresenter>(), MatchInfoPageView {

    private val adapter = FollowMatchContentAdapter()

    override fun getLayoutId(): Int = R.layout.activity_reserved_match

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = builder.setTitle("我的预约")

    override fun initViews() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        presenter?.loadMatches()
    }

    /** The event carries the requested state; toggleFollow takes the current one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: SubscribeEvent) {
        // Events with any other type are ignored here.
        if ("SUBSCRIBE_FOLLOW" == event.type) {
            // For example, an event asking to reserve (isSubscribe true) passes false as the
            // current state.
            presenter?.toggleFollow(event.id, !event.isSubscribe, event.position)
        }
    }

    override fun showMatchInfoList(list: MutableList<MatchInfoEntity>?) {
        adapter.setNewData(list)
    }

    override fun showReservation(matchId: String, cancelled: Boolean, position: Int) {
        // getItem is null for a position that no longer exists, and then only the redraw runs;
        // cancelled true sets subscribe to false.
        adapter.getItem(position)?.subscribe = !cancelled
        adapter.notifyItemChanged(position)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no further event is delivered to this closing
        // screen.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
