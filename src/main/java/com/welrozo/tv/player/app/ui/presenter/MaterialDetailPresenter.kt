/*
 * Loads detail data for an expert id and follows or unfollows that expert for a RedPacketView.
 * Each method wraps the id under "id", sends it through the ApiService and reports only to the
 * attached view. The detail load takes an Int id, while the follow calls take a String.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.RedDetailEntity
import com.welrozo.tv.player.app.ui.view.RedPacketView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

class MaterialDetailPresenter : BasePresenter {
    private var view: RedPacketView? = null

    override fun attachView(v: BaseView?) {
        // The non-nullable cast throws if v is null or is not a RedPacketView, so this presenter
        // must be attached to a non-null RedPacketView.
        view = v as RedPacketView
    }

    override fun detachView() {

    }

    fun loadRedDetail(expertId: Int) {
        val request = HashMap<String, Any>()
        request["id"] = expertId
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        // The detail request is carried by getHotRankInfo, and its response, null included, goes
        // straight to showRedDetail.
        apiService.getHotRankInfo(realBody)
                .compose(NetworkTransformer(view))
                .subscribe(object : RxCallback<RedDetailEntity>() {
                    override fun onSuccess(data: RedDetailEntity?) {
                        view?.showRedDetail(data)
                    }
                })
    }

    /**
     * Following and unfollowing are separate calls, and this presenter keeps no follow state, so
     * the caller must choose which one to make.
     */
    fun favoriteMaterial(expertId: String) {
        val request = HashMap<String, Any>()
        request["id"] = expertId
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.focusExpert(realBody)
                .compose(NetworkTransformer(view))
                .subscribe(object : RxCallback<Any?>() {
                    // The response body is ignored, and any successful response calls
                    // showFocused.
                    override fun onSuccess(data: Any?) {
                        view?.showFocused()
                    }
                })
    }

    fun unfavoriteMaterial(expertId: String) {
        val request = HashMap<String, Any>()
        request["id"] = expertId
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.cancelFocusExpert(realBody)
                .compose(NetworkTransformer(view))
                .subscribe(object : RxCallback<Any?>() {
                    // Here too the body is ignored, and success only calls showUnfocused.
                    override fun onSuccess(data: Any?) {
                        view?.showUnfocused()
                    }
                })
    }

}
