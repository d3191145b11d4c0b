// Stands in for the AppLog analytics SDK (com.bytedance.applog, unserved here): records the names of
// the events reported, nothing else.
package com.bytedance.applog

object AppLog {
    val events = mutableListOf<String>()

    fun onEvent(name: String) {
        events.add(name)
    }
}
