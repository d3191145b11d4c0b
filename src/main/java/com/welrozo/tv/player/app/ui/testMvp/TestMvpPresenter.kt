/*
 * Builds the image-list request for TestMvpActivity by calling getByUrl on the shared Retrofit
 * service with an absolute URL, then composing it with a NetworkTransformer bound to this
 * presenter.
 */
package com.welrozo.tv.player.app.ui.testMvp

import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.ImageBean
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.network.NetworkTransformer
import io.reactivex.rxjava3.core.Observable

class TestMvpPresenter : BasePresenter {

    fun fetchImages(): Observable<List<ImageBean>> {
        return RetrofitClient.instance.getApiService()
            .getByUrl("https://api.app-host.example/excuse/")
            .compose(NetworkTransformer(this))
    }
}
