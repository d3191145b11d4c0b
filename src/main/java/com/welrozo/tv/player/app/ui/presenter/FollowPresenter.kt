/*
 * Asks the server for the followed anchors and hands the list to an attached AnchorListView,
 * turning a null reply into an empty list.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.AnchorEntity
import com.welrozo.tv.player.app.ui.view.AnchorListView
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

/**
 * Presenter for the followed anchors.
 */
class FollowPresenter : BasePresenter {
    /**
     * Set by attachView; every callback reads it through ?., so nothing is shown while it is null.
     */
    private var view: AnchorListView? = null

    override fun attachView(view: BaseView?) {
        // A view that is not an AnchorListView fails the cast here with a ClassCastException.
        this.view = view as AnchorListView?
    }

    override fun detachView() {
    }

    /**
     * The request carries no parameters.
     */
    fun loadFollowList() {
        val apiService = RetrofitClient.instance.getApiService()
        apiService.getAnchorList()
            .compose(NetworkTransformer<List<AnchorEntity>>(view, false))
            .subscribe(object : RxCallback<List<AnchorEntity>>() {
                override fun onSuccess(data: List<AnchorEntity>?) {
                    // A null payload becomes emptyList(), so showAnchors always receives a list.
                    view?.showAnchors(data ?: emptyList())
                }
            })
    }
}
