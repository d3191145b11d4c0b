/*
 * Runs the captcha, SMS-check and password-reset requests for a VerCodeView. Each call puts its
 * fields in a map, sends it as a JSON body through ApiService, and composes NetworkTransformer,
 * which runs the request on the io thread, delivers on the main thread and turns a failed envelope
 * into an ApiException that RxCallback toasts. Results reach the view only after attachView has
 * stored it.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.welrozo.tv.player.app.ui.view.VerCodeView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

class ForgetPasswordPresenter : BasePresenter {
    private  var view: VerCodeView? = null

    override fun attachView(view: BaseView?) {
        // A null view stays null; a non-null view that is not a VerCodeView throws
        // ClassCastException here.
        this.view = view as VerCodeView?
    }

    override fun detachView() {
    }

    fun loadVerCode(width: Int, high: Int, loading: Boolean) {
        val request = HashMap<String, Any>()
        request["width"] = width
        request["high"] = high
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        // With loading true the TipDialog shows only when the view has a base activity.
        apiService.getCaptcha(realBody)
            .compose(NetworkTransformer<VerCodeEntity>(view, loading))
            .subscribe(object : RxCallback<VerCodeEntity?>() {
                override fun onSuccess(data: VerCodeEntity?) {
                    // A successful reply with null data still reaches onSuccess, through
                    // RxCallback.onComplete, so this check keeps null captchas from the view.
                    if (data != null) {
                        view?.showVerCode(data)
                    }
                }
            })
    }

    fun sendSmsCode(
        phone: String,
        verCode: String,
        imgKey: String
    ) {
        val request = HashMap<String, Any>()
        request["phone"] = phone
        request["verCode"] = verCode
        request["imgKey"] = imgKey
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.checkSms(realBody)
            .compose(NetworkTransformer<String>(view, false))
            .subscribe(object : RxCallback<String?>() {
                // Runs for any successful reply, with or without data.
                override fun onSuccess(data: String?) {
                    view?.showCodeLoading()
                }

                override fun onError(e: Throwable) {
                    // super toasts the server's message or the network notice before a new 100x44
                    // captcha is loaded without a dialog.
                    super.onError(e)
                    // a failed check needs a fresh captcha
                    loadVerCode(100, 44, false)
                }
            })
    }

    fun resetPassword(phone: String, smsCode: String, password: String) {
        val request = HashMap<String, Any>()
        request["phone"] = phone
        request["smsCode"] = smsCode
        request["password"] = password
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.forgotPassword(realBody)
            .compose(NetworkTransformer<String>(view, true))
            .subscribe(object : RxCallback<String?>() {
                override fun onSuccess(data: String?) {
                    view?.showPasswordReset()
                }
            })
    }

}
