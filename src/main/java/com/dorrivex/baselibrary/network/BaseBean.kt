package com.dorrivex.baselibrary.network

/** The server's reply envelope: code 200 is success, anything else an error described by msg. */
class BaseBean<T>(var code: Int, var msg: String?, var data: T?) {
    companion object {
        const val SUCCESS = 200
    }
}
