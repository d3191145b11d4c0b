/*
 * A page of wallet records: title, amount kept as a string, and creation time.
 */
package com.welrozo.tv.player.app.bean

class WalletDetailBean {
    var dataList: List<DataListBean>? = null

    class DataListBean {
        var title: String? = null
        var amount: String? = null
        var createTime: String? = null
    }
}
