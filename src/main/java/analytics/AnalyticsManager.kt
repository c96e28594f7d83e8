package analytics

import android.util.Log
import javax.inject.Inject

/**
 * Records what the user does (events, screens, actions) for the app's analytics. Every call ends in
 * [report], which writes the event to the log with its properties and hands it to the listeners
 * that a vendor (or a test) registered.
 */
open class AnalyticsManager @Inject constructor() {

    /** Receives every recorded event: its name and its properties. */
    fun interface Listener {
        fun onEvent(name: String, properties: Map<String, Any?>)
    }

    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: Listener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    open fun track(event: String) = report(event, emptyMap())

    open fun trackEvent(event: String) = report(event, emptyMap())

    /** A tap of the user's (as [trackAction]). */
    open fun trackClick(action: String) = trackAction(action)

    /** A tap of the user's. */
    open fun trackAction(action: String) = report(action, emptyMap())

    /** An event with its properties. */
    open fun track(event: String, properties: Map<String, Any?>) = report(event, properties)

    // An event with its properties as pairs.
    open fun track(event: String, vararg properties: Pair<String, Any?>) = report(event, properties.toMap())

    /** An event under its category. */
    open fun track(category: String, event: String) = trackEvent(category, event)

    /** An event, and a screen under its category, under the names some screens call. */
    open fun logEvent(event: String) = track(event)

    open fun logScreenView(category: String, screen: String) = trackScreen(category, screen)

    open fun trackEventWithProperties(event: String, properties: Map<String, Any?>) =
        report(event, properties)

    open fun trackScreen(screen: String) = report(SCREEN_PREFIX + screen, emptyMap())

    open fun trackEvent(event: String, vararg properties: Pair<String, Any?>) = report(event, properties.toMap())

    /** An event with its properties. */
    open fun trackEvent(event: String, properties: Map<String, Any?>) = report(event, properties)

    /** A screen of a part of the app (the category), such as "OnBoarding". */
    open fun trackScreen(category: String, screen: String) =
        report(SCREEN_PREFIX + screen, mapOf(CATEGORY to category))

    /** An event of a part of the app (the category), with its properties. */
    open fun trackEvent(category: String, event: String, properties: Map<String, Any?>) =
        report(event, properties + (CATEGORY to category))

    open fun screenView(event: String, vararg properties: Pair<String, Any?>) = report(event, properties.toMap())

    /** An event of a part of the app (the category). */
    open fun trackEvent(category: String, event: String) = report(event, mapOf(CATEGORY to category))

    /** A screen of a category, with its properties. */
    open fun trackScreen(category: String, screen: String, properties: Map<String, Any?>) =
        report(SCREEN_PREFIX + screen, properties + (CATEGORY to category))

    /** The properties that say what a protection screen is about. */
    open fun contextProperties(contextType: contexts.ContextType): Map<String, Any?> =
        mapOf(CONTEXT to contextType.name)

    /** The device's push token, for the analytics vendor's own messages. */
    open fun setPushToken(token: String) = report(PUSH_TOKEN, mapOf(TOKEN to token))

    protected open fun report(name: String, properties: Map<String, Any?>) {
        Log.i(TAG, if (properties.isEmpty()) name else "$name $properties")
        val current = synchronized(listeners) { listeners.toList() }
        current.forEach { it.onEvent(name, properties) }
    }

    private companion object {
        const val TAG = "Analytics"
        const val SCREEN_PREFIX = "Screen - "
        const val CONTEXT = "Context"
        const val CATEGORY = "category"
        const val PUSH_TOKEN = "Push token"
        const val TOKEN = "token"
    }
}
