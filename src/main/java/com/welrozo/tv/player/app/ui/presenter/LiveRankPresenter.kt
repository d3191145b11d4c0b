/*
 * Loads the popularity ranks of one live room by its roomId and passes the list, possibly null, to
 * the attached LiveRankView.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.LiveRankBean
import com.welrozo.tv.player.app.ui.view.LiveRankView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

/**
 * Presenter for the popularity ranks of one live room.
 */
class LiveRankPresenter : BasePresenter {
    /**
     * Assigned in attachView; replies are ignored while it is null.
     */
    private var view: LiveRankView? = null

    override fun attachView(view: BaseView?) {
        // Any view that is not a LiveRankView throws a ClassCastException at this cast.
        this.view = view as LiveRankView?
    }

    override fun detachView() {
    }

    /**
     * One request per call with no paging, so the whole board comes back at once.
     */
    fun getRankList(roomId: String) {
        val request = HashMap<String, Any>()
        request["roomId"] = roomId
        // The body is the JSON form of {"roomId": roomId}.
        val realBody = ParamUtils.createBody(request)
        RetrofitClient.instance.getApiService().getLeaderboard(realBody)
            .compose(NetworkTransformer<List<LiveRankBean>>(view, false))
            .subscribe(object : RxCallback<List<LiveRankBean>>() {
                override fun onSuccess(data: List<LiveRankBean>?) {
                    // A null reply is handed on unchanged, leaving the empty case to showRanks.
                    view?.showRanks(data)
                }
            })
    }
}
