/*
 * Serves the live/match home through four paged or single calls, all sharing the same page body of
 * 10 items and the attached LiveListView. The match calls flatten the server's grouped matchInfos
 * into one list before handing it over, while the live call passes dataList as it comes, null
 * included. subscribeMatch picks the reserve or cancel endpoint from the wanted state and, only on
 * success, reports back that id and state so the view can update its item.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.LiveBean
import com.welrozo.tv.player.app.bean.MatchContentBean
import com.welrozo.tv.player.app.ui.view.LiveListView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

/**
 * Presenter for the live/match home: the anchors' upcoming matches, the hot matches, the live
 * rooms, and reserving a match.
 */
class LiveMatchPresenter : BasePresenter {
    /**
     * Set by attachView and read with ?. in each callback, so replies arriving without a view are
     * dropped.
     */
    private var view: LiveListView? = null

    override fun attachView(view: BaseView?) {
        this.view = view as LiveListView?
    }

    override fun detachView() {
    }

    /**
     * Page 2 gives {"pageNum": 2, "pageSize": 10}; the page size is fixed for all three list
     * calls.
     */
    private fun pageBody(page: Int) = ParamUtils.createBody(hashMapOf<String, Any>("pageNum" to page, "pageSize" to 10))

    // Flattens each group's matchInfos into one list in server order.
    private fun flatten(data: MatchContentBean?): List<MatchContentBean.MatchListsBean.MatchInfosBean> =
        data?.matchLists?.flatMap { it.matchInfos ?: emptyList() } ?: emptyList()

    /**
     * Upcoming matches of the anchors; groups [a, b], [null], [c] arrive at the view as [a, b, c].
     */
    fun getMatchList(page: Int) {
        RetrofitClient.instance.getApiService().getAnchorFutureList(pageBody(page))
            .compose(NetworkTransformer<MatchContentBean>(view, false))
            .subscribe(object : RxCallback<MatchContentBean>() {
                override fun onSuccess(data: MatchContentBean?) {
                    view?.showUpcomingMatches(flatten(data))
                }
            })
    }

    /**
     * The top-matches reply is flattened the same way and delivered through showFinishedMatches.
     */
    fun getHotMatchList(page: Int) {
        RetrofitClient.instance.getApiService().getTopMatches(pageBody(page))
            .compose(NetworkTransformer<MatchContentBean>(view, false))
            .subscribe(object : RxCallback<MatchContentBean>() {
                override fun onSuccess(data: MatchContentBean?) {
                    view?.showFinishedMatches(flatten(data))
                }
            })
    }

    /**
     * Live rooms for one page.
     */
    fun getLiveList(page: Int) {
        RetrofitClient.instance.getApiService().getHotLiveList(pageBody(page))
            .compose(NetworkTransformer<LiveBean>(view, false))
            .subscribe(object : RxCallback<LiveBean>() {
                override fun onSuccess(data: LiveBean?) {
                    // Unlike the match lists, a missing body or dataList reaches the view as null.
                    view?.showLiveList(data?.dataList)
                }
            })
    }

    /**
     * isSubscribe is the wanted state: true reserves the match, false cancels the reservation.
     */
    fun subscribeMatch(matchId: String, isSubscribe: Boolean) {
        // Only the match id is sent; the endpoint, not the body, carries whether to reserve or
        // cancel.
        val request = HashMap<String, Any>()
        request["id"] = matchId
        val realBody = ParamUtils.createBody(request)
        val apiService = RetrofitClient.instance.getApiService()
        (if (isSubscribe) apiService.reserveMatch(realBody) else apiService.cancelReserveMatch(realBody))
            .compose(NetworkTransformer<String>(view, false))
            .subscribe(object : RxCallback<String>() {
                override fun onSuccess(data: String?) {
                    // The view gets the id and the state that was asked for, not a value read back
                    // from the server, and only when the call succeeds.
                    view?.showSubscribeResult(matchId, isSubscribe)
                }
            })
    }
}
