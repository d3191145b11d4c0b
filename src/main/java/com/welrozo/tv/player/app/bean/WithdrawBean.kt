/*
 * Withdrawable balance as a string; WithdrawInfoActivity shows "0.00" when it is null.
 */
package com.welrozo.tv.player.app.bean

class WithdrawBean {
    var balance: String? = null
}
