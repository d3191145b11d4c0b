/*
 * Loads the user's saved addresses and submits an edited address for an AddressView. Both requests
 * get the ApiService from the RetrofitClient singleton and run through NetworkTransformer with the
 * attached view. Results come back through the same view field, so attachView must run before
 * either call.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.ApiService
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.UserAddressEntity
import com.welrozo.tv.player.app.ui.view.AddressView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

class AddressPresenter : BasePresenter {
    private var view: AddressView? = null
    override fun attachView(view: BaseView?) {
        // The nullable cast accepts null but throws ClassCastException if the view is any other
        // BaseView type.
        this.view = view as AddressView?
    }

    override fun detachView() {

    }


    fun loadAddresses() {
        val apiService: ApiService = RetrofitClient.instance.getApiService()
        apiService.getUserAddressList()
            .compose(NetworkTransformer(view))
            .subscribe(object : RxCallback<List<UserAddressEntity>?>() {
                override fun onSuccess(data: List<UserAddressEntity>?) {
                    // The list is passed on as received, so the view must handle a null list as
                    // well as an empty one.
                    view?.showAddresses(data)
                }
            })
    }

    fun submitAddress(request: HashMap<String, Any>) {
        // The caller's map is sent as it is, and this method adds no keys of its own.
        val realBody = ParamUtils.createBody(request)
        val apiService = RetrofitClient.instance.getApiService()
        apiService.editUserAddress(realBody)
            .compose(NetworkTransformer<Any>(view))
            .subscribe(object : RxCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    // The response body is ignored, and any success calls showAddressSaved.
                    view?.showAddressSaved()
                }
            })
    }

}
