/*
 * Fetches the team information for one match and passes it to a TeamMsgView. The view from
 * attachView serves both the network transformer and the result.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.MatchTeamMsg
import com.welrozo.tv.player.app.ui.view.TeamMsgView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

class MatchTeamPresenter: BasePresenter {

    private var view: TeamMsgView? = null

    override fun attachView(view: BaseView?) {
        // Null passes the nullable cast, and any other BaseView type throws ClassCastException.
        this.view = view as TeamMsgView?
    }

    override fun detachView() {
    }

    fun loadTeamMsg(matchId: String) {
        val request = HashMap<String, Any>()
        // The match id is sent under the key "id".
        request["id"] = matchId
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.getMatchTeamMsg(realBody)
            .compose(NetworkTransformer<MatchTeamMsg>(view))
            .subscribe(object : RxCallback<MatchTeamMsg>() {
                override fun onSuccess(data: MatchTeamMsg?) {
                    // The result goes to the view unchecked, null included.
                    view?.showTeamMsg(data)
                }
            })
    }
}
