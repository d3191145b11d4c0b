/*
 * Lists the user's reserved matches and reserves or cancels a match for a MatchInfoPageView.
 * loadMatches flattens the grouped response into one list. toggleFollow picks the reserve or
 * cancel request from the current state, and both report back through showReservation with the
 * caller's row position. Every request passes false as NetworkTransformer's second argument.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.MatchContentEntity
import com.welrozo.tv.player.app.bean.MatchInfoEntity
import com.welrozo.tv.player.app.ui.view.MatchInfoPageView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

class MatchPresenter : BasePresenter {

    private var view: MatchInfoPageView? = null

    override fun attachView(view: BaseView?) {
        this.view = view as MatchInfoPageView?
    }

    override fun detachView() {
    }

    fun loadMatches() {
        val apiService = RetrofitClient.instance.getApiService()
        apiService.getReservedMatches()
            .compose(NetworkTransformer<MatchContentEntity>(view, false))
            .subscribe(object : RxCallback<MatchContentEntity>() {
                override fun onSuccess(data: MatchContentEntity?) {
                    // Null data, a null matchLists and an empty matchLists all lead to
                    // showMatchInfoList(null).
                    if (null != data && (data.matchLists?.size ?: 0) > 0) {
                        var matchInfoList = mutableListOf<MatchInfoEntity>()
                        // Groups are appended in order, so groups of 3 and 2 entries give one list
                        // of 5 with the first group's entries first. If every group is empty, the
                        // view gets an empty list, not null.
                        data.matchLists?.forEach {
                            matchInfoList.addAll(it.matchInfos)
                        }
                        view?.showMatchInfoList(matchInfoList)
                    } else {
                        view?.showMatchInfoList(null)
                    }
                }
            })
    }

    fun toggleFollow(matchId: String, isFollow: Boolean, position: Int) {
        // isFollow is the current state, so true cancels the reservation and false makes one.
        if (isFollow) {
            unfollowMatch(matchId, position)
        } else {
            followMatch(matchId, position)
        }

    }

    fun followMatch(matchId: String, position: Int) {
        val request = HashMap<String, Any>()
        request["id"] = matchId
        val realBody = ParamUtils.createBody(request)
        val apiService = RetrofitClient.instance.getApiService()
        apiService.reserveMatch(realBody)
            .compose(NetworkTransformer<String>(view, false))
            .subscribe(object : RxCallback<String>() {
                override fun onSuccess(data: String?) {
                    // After a successful reserve the view gets false as the second argument.
                    // position is passed through unchanged so the view can update that row.
                    view?.showReservation(matchId, false, position)
                }
            })
    }

    fun unfollowMatch(matchId: String, position: Int) {
        val request = HashMap<String, Any>()
        request["id"] = matchId
        val realBody = ParamUtils.createBody(request)
        val apiService = RetrofitClient.instance.getApiService()
        apiService.cancelReserveMatch(realBody)
            .compose(NetworkTransformer<String>(view, false))
            .subscribe(object : RxCallback<String>() {
                override fun onSuccess(data: String?) {
                    // This mirrors followMatch, but the flag passed is true.
                    view?.showReservation(matchId, true, position)
                }
            })
    }

}
