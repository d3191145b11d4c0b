package com.welrozo.tv.player.app.ui.testRefresh

import com.welrozo.tv.player.app.api.PagedNetworkTransformer
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.ImageBean
import com.dorrivex.baselibrary.base.BasePresenter
import h.a.a.b.e_2

class TestRefreshPresenter : BasePresenter() {
    /**
     * page and pageCount pass straight to getImagePage, and the result is wrapped in a
     * PagedNetworkTransformer bound to this presenter.
     */
    fun loadPage(page: Int, pageCount: Int): e_2<List<ImageBean>> {
        return RetrofitClient.retrofitService.getImagePage(page, pageCount)
            .l(PagedNetworkTransformer(this))
    }

}
