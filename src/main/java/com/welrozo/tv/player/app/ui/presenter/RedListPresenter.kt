/*
 * Fetches one page of a match's hot rank list and passes its dataList, possibly null, to the
 * attached RedListView; paging is driven by the caller's pageNum.
 */
package com.welrozo.tv.player.app.ui.presenter

import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.RedListEntity
import com.welrozo.tv.player.app.ui.view.RedListView
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback

/**
 * Presenter for the paged hot rank (red) list of one match, 10 a page.
 */
class RedListPresenter : BasePresenter {
    /**
     * Assigned in attachView and read with ?. so late replies after the view is gone do nothing.
     */
    private var view: RedListView? = null

    override fun attachView(view: BaseView?) {
        this.view = view as RedListView?
    }

    override fun detachView() {
    }

    /**
     * pageNum is sent as given; pageNum 3 asks for items 21 to 30 when the server counts pages
     * from 1.
     */
    fun getRedList(matchId: String, pageNum: Int) {
        val request = HashMap<String, Any>()
        request["matchId"] = matchId
        request["pageNum"] = pageNum
        // The page size is fixed here rather than passed in.
        request["pageSize"] = 10
        val realBody = ParamUtils.createBody(request)
        RetrofitClient.instance.getApiService().getHotRankList(realBody)
            .compose(NetworkTransformer<RedListEntity>(view, false))
            .subscribe(object : RxCallback<RedListEntity>() {
                override fun onSuccess(data: RedListEntity?) {
                    // Only dataList reaches the view; a null body or list arrives as null.
                    view?.showRedList(data?.dataList)
                }
            })
    }
}
