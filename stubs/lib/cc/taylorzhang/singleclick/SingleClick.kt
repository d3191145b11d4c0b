// Stands in for the single-click library cc.taylorzhang.singleclick (unserved here): a click
// listener that drops any further tap within the interval.
package cc.taylorzhang.singleclick

import android.os.SystemClock
import android.view.View

/** Runs [action] on a tap unless the last accepted tap was less than [interval] ms ago. */
fun View.onSingleClick(interval: Int = 500, action: (View) -> Unit) {
    var next = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now >= next) {
            next = now + interval
            action(it)
        }
    }
}
