package com.welrozo.tv.player.app

import com.welrozo.tv.player.app.api.RetrofitClient
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * The stand-in server: use() starts it afresh (its data reloaded) and points the app at it. The
 * screens of earlier tests are never destroyed, so their EventBus subscriptions are dropped too.
 */
object TestServer {
    fun use() {
        val bus = EventBus.getDefault()
        bus.removeAllStickyEvents()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        RetrofitClient.baseUrl = StubServer.start()
    }
}

/** Runs the paused main looper for up to [ms] or until [done] holds: replies arrive from other threads. */
fun idle(ms: Long = 2000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + ms
    do {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
}
