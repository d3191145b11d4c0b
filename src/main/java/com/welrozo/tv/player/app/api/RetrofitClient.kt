package com.welrozo.tv.player.app.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The ApiService for the server at baseUrl (System property "api.base.url", default this machine's
 * port 8080, or set at run time). A request to any other host (a full URL given with @Url) goes to
 * the base URL's host with its path kept.
 */
class RetrofitClient private constructor() {
    private var service: ApiService? = null
    private var serviceUrl: String? = null

    @Synchronized
    fun getApiService(): ApiService {
        val url = baseUrl
        if (service == null || serviceUrl != url) {
            service = create(url)
            serviceUrl = url
        }
        return service!!
    }

    private fun create(url: String): ApiService {
        val base = url.toHttpUrl()
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                if (request.url.host == base.host && request.url.port == base.port) {
                    chain.proceed(request)
                } else {
                    val moved = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                    chain.proceed(request.newBuilder().url(moved).build())
                }
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    companion object {
        val instance: RetrofitClient by lazy { RetrofitClient() }

        private var url: String? = null

        var baseUrl: String
            get() = url ?: System.getProperty("api.base.url", "http://127.0.0.1:8080/")
            set(value) {
                url = value
            }
    }
}
