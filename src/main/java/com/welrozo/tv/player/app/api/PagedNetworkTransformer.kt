package com.welrozo.tv.player.app.api

import com.dorrivex.baselibrary.base.IBasePresenter
import com.dorrivex.baselibrary.network.ApiException
import com.welrozo.tv.player.app.bean.GankBaseBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * For paged replies (GankBaseBean): io thread for the request, main thread for the result; an
 * error flag becomes an ApiException, otherwise the page's results are emitted (none when null).
 */
class PagedNetworkTransformer<T : Any>(@Suppress("UNUSED_PARAMETER") presenter: IBasePresenter) : ObservableTransformer<GankBaseBean<T>, T> {

    override fun apply(upstream: Observable<GankBaseBean<T>>): ObservableSource<T> {
        return upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { bean ->
                val results = bean.results
                when {
                    bean.error -> Observable.error(ApiException("请求失败"))
                    results == null -> Observable.empty()
                    else -> Observable.just(results)
                }
            }
    }
}
