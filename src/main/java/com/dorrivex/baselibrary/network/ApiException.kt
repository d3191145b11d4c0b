package com.dorrivex.baselibrary.network

/** A reply whose envelope reports failure; the message is the server's. */
class ApiException(message: String?) : RuntimeException(message)

/** The text shown for a failed request: the server's message, or a network failure notice. */
internal fun errorMessage(t: Throwable): String? = if (t is ApiException) t.message else "网络异常"
