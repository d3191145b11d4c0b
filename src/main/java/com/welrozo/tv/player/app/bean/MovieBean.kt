/*
 * Only wraps the Serializable RecordsBean, which holds a nullable localUrl.
 */
package com.welrozo.tv.player.app.bean

import java.io.Serializable

class MovieBean {
    class RecordsBean : Serializable {
        var localUrl: String? = null
    }
}
