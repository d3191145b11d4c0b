/*
 * An address row; AddressActivity sends its id back when a tapped address is saved.
 */
package com.welrozo.tv.player.app.bean

class UserAddressEntity {
    var id: Int? = null
    var name: String? = null
    var phone: String? = null
    var address: String? = null
}
