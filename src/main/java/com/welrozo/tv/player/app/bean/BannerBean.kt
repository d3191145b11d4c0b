/*
 * A banner's picture path, title and link; MainActivity stores the fetched list under
 * "banner_list".
 */
package com.welrozo.tv.player.app.bean

import java.io.Serializable

class BannerBean : Serializable {
    var picPath: String? = null
    var title: String? = null
    var adUrl: String? = null
}
