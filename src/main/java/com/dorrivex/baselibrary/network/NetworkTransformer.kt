package com.dorrivex.baselibrary.network

import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.base.IBasePresenter
import com.kongzue.dialog.v3.TipDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs the request on the io thread and delivers on the main thread. A failed envelope becomes an
 * ApiException with the server's message; a successful one emits its data (none when it is null).
 * With loading set, a TipDialog shows while the request runs.
 */
class NetworkTransformer<T : Any>(private val view: BaseView?, private val loading: Boolean = false) :
    ObservableTransformer<BaseBean<T>, T> {

    constructor(@Suppress("UNUSED_PARAMETER") presenter: IBasePresenter) : this(null)

    override fun apply(upstream: Observable<BaseBean<T>>): ObservableSource<T> {
        val result = upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { bean ->
                val data = bean.data
                when {
                    bean.code != BaseBean.SUCCESS -> Observable.error(ApiException(bean.msg))
                    data == null -> Observable.empty()
                    else -> Observable.just(data)
                }
            }
        val activity = view?.getBaseActivity()
        if (!loading || activity == null) return result
        return result.doOnSubscribe { TipDialog.show(activity, "加载中...") }
            .doFinally { TipDialog.dismiss() }
    }
}
