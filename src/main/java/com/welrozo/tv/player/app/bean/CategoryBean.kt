/*
 * Holds only two key constants, "id" and "title", in its companion object.
 */
package com.welrozo.tv.player.app.bean

class CategoryBean {
    companion object {
        const val ID = "id"
        const val TITLE = "title"
    }
}
