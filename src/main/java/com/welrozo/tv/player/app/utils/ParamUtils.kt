package com.welrozo.tv.player.app.utils

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object ParamUtils {
    private val JSON = "application/json; charset=utf-8".toMediaType()

    /** The map as a JSON request body. */
    fun createBody(map: Map<String, Any?>): RequestBody = Gson().toJson(map).toRequestBody(JSON)

    object Encryptor {
        /** The request body for the config calls: the map as JSON, like createBody. */
        fun encrypt(map: Map<String, Any?>): RequestBody = createBody(map)
    }
}
