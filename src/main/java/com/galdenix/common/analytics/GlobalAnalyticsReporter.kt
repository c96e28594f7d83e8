package com.galdenix.common.analytics

import android.util.Log

/**
 * Reports what the user does (screens opened, buttons tapped, flows finished) to the app's
 * analytics. Every event goes to the device log under the tag "Analytics".
 */
class GlobalAnalyticsReporter internal constructor() {

    fun report(event: Any) {
        Log.d(TAG, event.toString())
    }

    fun reportEvent(event: Any) = report(event)

    fun track(event: Any) = report(event)

    fun trackEvent(event: Any) = report(event)

    fun trackAction(event: Any) = report(event)

    fun trackScreen(event: Any) = report(event)

    private companion object {
        const val TAG = "Analytics"
    }
}

private val reporter = GlobalAnalyticsReporter()

/** The one analytics reporter of the app, for code that is not handed one. */
fun globalAnalyticsReporter(): GlobalAnalyticsReporter = reporter
