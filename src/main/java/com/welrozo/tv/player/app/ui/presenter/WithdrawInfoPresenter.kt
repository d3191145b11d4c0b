/*
 * Submits a withdrawal of an amount to a bank card for the user stored in SPUtil. On success it
 * shows the server's message and tells a LogoutView that the request is done.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.WithdrawInfoBean
import com.welrozo.tv.player.app.ui.view.LogoutView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback
import com.dorrivex.baselibrary.validation.SPUtil
import com.dorrivex.baselibrary.validation.ToastUtil

class WithdrawInfoPresenter : BasePresenter {

    private var view: LogoutView? = null
    override fun attachView(v: BaseView?) {
        view = v as LogoutView
    }

    override fun detachView() {
    }

    fun submitWithdraw(amount: Int, bankName: String, cardName: String, cardNo: String) {
        val request = HashMap<String, Any>()
        // The "user_id" value, read with default 0, must be an Int or the cast throws.
        request["userId"] = SPUtil.get("user_id", 0) as Int
        request["amount"] = amount
        request["bankName"] = bankName
        request["cardName"] = cardName
        request["cardNo"] = cardNo
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.withdraw(realBody)
            .compose(NetworkTransformer(view))
            .subscribe(object : RxCallback<WithdrawInfoBean>() {
                override fun onSuccess(data: WithdrawInfoBean?) {
                    // The server's msg is shown as a toast before showLogoutDone is called, and a
                    // null response still reaches showLogoutDone.
                    ToastUtil.show(data?.msg)
                    view?.showLogoutDone()
                }
            })
    }

}
