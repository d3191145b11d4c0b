package com.welrozo.tv.player.app.ui.testRefresh

import com.welrozo.tv.player.app.api.PagedNetworkTransformer
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.ImageBean
import com.dorrivex.baselibrary.base.BasePresenter
import io.reactivex.rxjava3.core.Observable

class TestRefreshPresenter : BasePresenter {
    /**
     * page and pageCount pass straight to getAdverts, and the result is wrapped in a
     * PagedNetworkTransformer bound to this presenter.
     */
    fun loadPage(page: Int, pageCount: Int): Observable<List<ImageBean>> {
        return RetrofitClient.instance.getApiService().getAdverts(page, pageCount)
            .compose(PagedNetworkTransformer(this))
    }

}
