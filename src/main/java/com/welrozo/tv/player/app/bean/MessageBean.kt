/*
 * A page of messages: dataList rows with title, content and creation time, all nullable.
 */
package com.welrozo.tv.player.app.bean

class MessageBean {
    var dataList: List<DataListBean>? = null

    class DataListBean {
        var title: String? = null
        var content: String? = null
        var createTime: String? = null
    }
}
