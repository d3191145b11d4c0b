/*
 * Requests one page of the follow list for an anchor and hands its rows to a FollowsView. The view
 * set by attachView is both the transformer's target and the receiver of the result.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.FollowsUserList
import com.welrozo.tv.player.app.ui.view.FollowsView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

class FollowsPresenter : BasePresenter {
    private var view: FollowsView? = null
    override fun attachView(view: BaseView?) {
        this.view = view as FollowsView?
    }

    override fun detachView() {

    }

    fun loadFollows(pageNum: Int, anchorId: String) { //跟单列表
        val request = HashMap<String, Any>()
        request["pageNum"] = pageNum
        // Every call asks for ten rows, and the caller moves through the list by changing pageNum.
        request["pageSize"] = 10
        request["anchorId"] = anchorId
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.getFollowsUser(realBody)
            .compose(NetworkTransformer(view))
            .subscribe(object : RxCallback<FollowsUserList>() {
                override fun onSuccess(data: FollowsUserList?) {
                    // A null response reaches the view as a null list rather than an empty one.
                    view?.showFollows(data?.dataList)
                }
            })
    }

}
