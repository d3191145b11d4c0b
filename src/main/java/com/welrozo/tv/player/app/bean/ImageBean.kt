/*
 * Holds a single nullable url, null until it is assigned.
 */
package com.welrozo.tv.player.app.bean

class ImageBean {
    var url: String? = null
}
