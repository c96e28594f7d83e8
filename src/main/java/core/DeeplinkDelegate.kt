package core

import androidx.lifecycle.LifecycleObserver

/**
 * Starts the deep-link session of the partner's link service for the main screen and hands each
 * deep-link path it receives to the listener. It follows the main screen's lifecycle.
 */
interface DeeplinkDelegate : LifecycleObserver {
    fun initSession()

    fun setListener(listener: DeeplinkListener?)

    fun interface DeeplinkListener {
        fun onDeeplink(deeplink: String)
    }
}
