/*
 * Checks the current user's withdrawal information and passes it to a WithdrawResultView. The only
 * request field is the user id read from SPUtil.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.WithdrawBean
import com.welrozo.tv.player.app.ui.view.WithdrawResultView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback
import com.dorrivex.baselibrary.validation.SPUtil

class WithdrawPresenter : BasePresenter {

    private var view: WithdrawResultView? = null

    override fun attachView(v: BaseView?) {
        // The non-nullable cast requires a non-null WithdrawResultView, and anything else throws.
        view = v as WithdrawResultView
    }

    override fun detachView() {
    }

    fun loadWithdrawInfo() {
        val request = HashMap<String, Any>()
        // The stored "user_id" must be an Int, with 0 given to SPUtil as the default, or the cast
        // throws.
        request["userId"] = SPUtil.get("user_id", 0) as Int
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.checkWithdraw(realBody)
            .compose(NetworkTransformer(view))
            .subscribe(object : RxCallback<WithdrawBean>() {
                override fun onSuccess(data: WithdrawBean?) {
                    // The response goes to the view as received, so showWithdrawInfo must accept
                    // null.
                    view?.showWithdrawInfo(data);
                }
            })
    }

}
