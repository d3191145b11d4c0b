/*
 * Loads one ten-row page of the current user's recharge flow and shows it in a WalletDetailView.
 * The user id comes from SPUtil, not from the caller.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.WalletDetailBean
import com.welrozo.tv.player.app.ui.view.WalletDetailView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback
import com.dorrivex.baselibrary.validation.SPUtil

class WalletDetailPresenter : BasePresenter {

    private var view: WalletDetailView? = null
    override fun attachView(v: BaseView?) {
        view = v as WalletDetailView
    }

    override fun detachView() {
    }
    fun loadWalletDetail(pageNo: Int) {
        val request = HashMap<String, Any>()
        // The stored "user_id" is read with 0 as the default argument and cast to Int, so a stored
        // value of another type throws ClassCastException.
        request["userId"] = SPUtil.get("user_id", 0) as Int
        // This endpoint pages with the key "pageNo", not the "pageNum" key the other paged
        // presenters here send.
        request["pageNo"] = pageNo
        request["pageSize"] = 10
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.getRechargeFlow(realBody)
            .compose(NetworkTransformer(view))
            .subscribe(object : RxCallback<WalletDetailBean>() {
                override fun onSuccess(data: WalletDetailBean?) {
                    view?.showWalletDetails(data?.dataList)
                }
            })
    }

}
