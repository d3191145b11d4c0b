package com.welrozo.tv.player.app.bean

/**
 * Envelope of the paged replies: error is false on success and results holds the page.
 */
class GankBaseBean<T> {
    var error: Boolean = false
    var results: T? = null
}
