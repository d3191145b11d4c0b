package com.dorrivex.baselibrary.network

import com.dorrivex.baselibrary.validation.ToastUtil
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Receives a request's data in onSuccess; a request that completes without data (a successful reply
 * with null data) calls onSuccess(null). Errors toast their message.
 */
abstract class RxCallback<T> : Observer<T> {
    private var received = false

    abstract fun onSuccess(data: T?)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        received = true
        onSuccess(t)
    }

    override fun onComplete() {
        if (!received) onSuccess(null)
    }

    override fun onError(e: Throwable) {
        ToastUtil.show(errorMessage(e))
    }
}
