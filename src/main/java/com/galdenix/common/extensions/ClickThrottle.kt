package com.galdenix.common.extensions

import android.os.SystemClock
import android.view.View

/** Clicks that come sooner than this after the last handled one are dropped. */
const val DEFAULT_CLICK_THROTTLE_MS = 600L

/**
 * Sets a click listener that handles one click and then ignores further clicks for
 * [throttleMillis], so a double tap does not run [onClick] twice.
 */
fun View.setOnClickThrottledListener(
    throttleMillis: Long = DEFAULT_CLICK_THROTTLE_MS,
    onClick: (View) -> Unit
) {
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt == 0L || now - lastClickAt >= throttleMillis) {
            lastClickAt = now
            onClick(view)
        }
    }
}
