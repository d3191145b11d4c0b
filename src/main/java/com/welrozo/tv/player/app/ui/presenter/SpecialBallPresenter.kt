/*
 * Requests one page of an expert's entries, filtered by play type, and shows the rows in a
 * SpecialBallListView. The caller sets both the page number and the page size.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.SpecialBallBean
import com.welrozo.tv.player.app.ui.view.SpecialBallListView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

class SpecialBallPresenter: BasePresenter {

    private var view: SpecialBallListView? = null

    override fun attachView(view: BaseView?) {
        // Null passes the nullable cast, and any other BaseView type throws ClassCastException.
        this.view = view as SpecialBallListView?
    }

    override fun detachView() {

    }

    fun loadSpecialBalls(expertId: String, pageNum: Int, pageSize: Int, playType: Int) {
        val request = HashMap<String, Any>()
        request["expertId"] = expertId
        request["pageNum"] = pageNum
        request["pageSize"] = pageSize
        // The caller's playType is sent under the key "type".
        request["type"] = playType
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.getHotRankListByBall(realBody)
            .compose(NetworkTransformer(view, false))
            .subscribe(object : RxCallback<SpecialBallBean>() {
                override fun onSuccess(data: SpecialBallBean?) {
                    // A null response gives the view a null list, not an empty one.
                    view?.showSpecialBallList(data?.dataList)
                }
            })
    }
}
