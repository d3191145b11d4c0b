/*
 * Drives registration in three steps that share the attached PhoneCodeView: an image captcha, an
 * SMS code sent once the captcha answer and its imgKey are checked, and the register call with the
 * SMS code. A failed SMS send ties the steps together by resetting the view's retry state and
 * requesting a new captcha, since the old answer cannot be reused. Only register passes true to
 * NetworkTransformer.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.welrozo.tv.player.app.ui.view.PhoneCodeView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback
import com.dorrivex.baselibrary.validation.ToastUtil

/**
 * Presenter for the registration screen: image captcha, SMS code and the register request.
 */
class RegisterPresenter : BasePresenter {
    /**
     * Assigned in attachView; all callbacks go through ?., so a missing view silences results.
     */
    private var view: PhoneCodeView? = null

    override fun attachView(view: BaseView?) {
        // A view that is not a PhoneCodeView fails this cast with a ClassCastException.
        this.view = view as PhoneCodeView?
    }

    override fun detachView() {
    }

    /**
     * width and high are the captcha size sent to the server; loading is forwarded to
     * NetworkTransformer unchanged.
     */
    fun getVerCode(width: Int, high: Int, loading: Boolean) {
        val request = HashMap<String, Any>()
        request["width"] = width
        request["high"] = high
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.getCaptcha(realBody)
            .compose(NetworkTransformer<VerCodeEntity>(view, loading))
            .subscribe(object : RxCallback<VerCodeEntity?>() {
                override fun onSuccess(data: VerCodeEntity?) {
                    // A null captcha is skipped, so the view keeps its previous image.
                    if (data != null) {
                        view?.showVerCode(data)
                    }
                }
            })
    }

    /**
     * A refused send resets the timer and loads a fresh captcha.
     */
    fun sendPhoneCode(phone: String, verCode: String, imgKey: String) {
        // The captcha answer and its imgKey travel with the phone so the server can check them
        // before sending the SMS.
        val request = HashMap<String, Any>()
        request["phone"] = phone
        request["verCode"] = verCode
        request["imgKey"] = imgKey
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.checkSms(realBody)
            .compose(NetworkTransformer<String>(view, false))
            .subscribe(object : RxCallback<String?>() {
                override fun onSuccess(data: String?) {
                    // Success only shows a toast that the code was sent; nothing is passed to the
                    // view.
                    ToastUtil.show("验证码已发送")
                }

                override fun onError(e: Throwable) {
                    // Base error handling runs before the screen is reset.
                    super.onError(e)
                    view?.showCodeRetry()
                    // The new captcha uses a fixed 100 by 44 size, whatever size the screen asked
                    // for before.
                    getVerCode(100, 44, false)
                }
            })
    }

    /**
     * recommendCode is always sent, even when empty.
     */
    fun register(phone: String, nickName: String, smsCode: String, password: String, recommendCode: String) {
        val request = HashMap<String, Any>()
        request["phone"] = phone
        request["nickName"] = nickName
        request["smsCode"] = smsCode
        request["password"] = password
        request["recommendCode"] = recommendCode
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.register(realBody)
            .compose(NetworkTransformer<String>(view, true))
            .subscribe(object : RxCallback<String?>() {
                override fun onSuccess(data: String?) {
                    // showRegistered runs only after a successful reply; failures are left to the
                    // base callback.
                    view?.showRegistered()
                }
            })
    }
}
