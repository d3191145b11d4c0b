/*
 * Wraps a nullable mutable list of SpecialBallItemBean rows under dataList.
 */
package com.welrozo.tv.player.app.bean

class SpecialBallBean {
    var dataList: MutableList<SpecialBallItemBean>? = null
}
