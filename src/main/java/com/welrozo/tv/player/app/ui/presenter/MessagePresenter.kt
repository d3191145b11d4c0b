/*
 * Requests one ten-row page of messages and passes that page's rows to a MessageView. This request
 * passes false as NetworkTransformer's second argument.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.MessageBean
import com.welrozo.tv.player.app.ui.view.MessageView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

class MessagePresenter : BasePresenter {
    private var view: MessageView? = null

    override fun attachView(v: BaseView?) {
        // The non-nullable cast throws if v is null or is not a MessageView.
        view = v as MessageView
    }

    override fun detachView() {
    }

    fun loadMessages(pageNum: Int) {
        val request = HashMap<String, Any>()
        request["pageNum"] = pageNum
        request["pageSize"] = 10
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.getMessageList(realBody)
            .compose(NetworkTransformer(view, false))
            .subscribe(object : RxCallback<MessageBean>() {
                override fun onSuccess(data: MessageBean?) {
                    // When the response is null, the view receives null rather than an empty list.
                    view?.showMessages(data?.dataList)
                }
            })
    }
}
