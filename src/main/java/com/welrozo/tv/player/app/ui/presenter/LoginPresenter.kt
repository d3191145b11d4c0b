package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.UserBean
import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.welrozo.tv.player.app.ui.view.SmsCodeView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.welrozo.tv.player.app.utils.UserSession
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

/**
 * Presenter for the login screen and the nickname step: image captcha, SMS code, and login by
 * password or by SMS code.
 */
class LoginPresenter : BasePresenter {
    private var view: SmsCodeView? = null

    override fun attachView(view: BaseView?) {
        this.view = view as SmsCodeView?
    }

    override fun detachView() {
    }

    fun getImageVerCode(width: Int, high: Int, loading: Boolean) {
        val request = HashMap<String, Any>()
        request["width"] = width
        request["high"] = high
        val realBody = ParamUtils.createBody(request)
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.getCaptcha(realBody)
            .compose(NetworkTransformer<VerCodeEntity>(view, loading))
            .subscribe(object : RxCallback<VerCodeEntity?>() {
                override fun onSuccess(data: VerCodeEntity?) {
                    if (data != null) {
                        view?.showVerCode(data)
                    }
                }
            })
    }

    /**
     * The captcha answer is checked together with the SMS request; success starts the countdown,
     * a failure loads a fresh captcha.
     */
    fun sendSmsCode(phone: String, verCode: String, imgKey: String) {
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
                    view?.showSendCodeLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getImageVerCode(100, 44, false)
                }
            })
    }

    /**
     * An empty nickName asks the server whether the phone has an account: a reply without a
     * nickname is a new user, who goes to the nickname step, which calls again with the nickname.
     */
    fun loginByCode(phone: String, nickName: String, smsCode: String, recommendCode: String) {
        val request = HashMap<String, Any>()
        request["phone"] = phone
        request["nickName"] = nickName
        request["smsCode"] = smsCode
        request["recommendCode"] = recommendCode
        login(request)
    }

    fun loginByPassword(phone: String, password: String) {
        val request = HashMap<String, Any>()
        request["phone"] = phone
        request["password"] = password
        login(request)
    }

    private fun login(request: HashMap<String, Any>) {
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.login(ParamUtils.createBody(request))
            .compose(NetworkTransformer<UserBean>(view, true))
            .subscribe(object : RxCallback<UserBean?>() {
                override fun onSuccess(data: UserBean?) {
                    if (data?.nickName.isNullOrEmpty()) {
                        view?.showNickNameRequired()
                    } else {
                        UserSession.onLoggedIn(data)
                        view?.showLoginSuccess()
                    }
                }
            })
    }
}
