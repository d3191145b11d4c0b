package com.welrozo.tv.player.app.ui.testMvp

import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.ImageBean
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.network.NetworkTransformer
import h.a.a.b.e_2

class TestMvpPresenter : BasePresenter() {

    /**
     * Requests the image list from a fixed URL, wrapped in a NetworkTransformer bound to this
     * presenter.
     */
    fun fetchImages(): e_2<List<ImageBean>> {
        return RetrofitClient.retrofitService
            .getImageList("https://api.app-host.example/excuse/")
            .l(NetworkTransformer(this))
    }
}
