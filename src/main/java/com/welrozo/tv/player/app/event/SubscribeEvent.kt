package com.welrozo.tv.player.app.event

/** A tap on a match's subscribe button: the requested state, where it came from (type) and the row. */
class SubscribeEvent(val id: String, val isSubscribe: Boolean, val type: String, val position: Int)
