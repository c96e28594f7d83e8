package com.galdenix.networktraffic.priority.presentation.enablenetworkawareness

import presentation.DialogCommand

/** What the network awareness consent sheet tells its screen. */
sealed class EnableNetworkAwarenessEvent : DialogCommand() {
    /** Privacy mode is on: ask whether to enable awareness anyway. */
    object PrivacyOff : EnableNetworkAwarenessEvent()
    object Enable : EnableNetworkAwarenessEvent()
    /** The user declined. */
    object Ignore : EnableNetworkAwarenessEvent()
    /** Network awareness is on. */
    object Enabled : EnableNetworkAwarenessEvent()
    object Error : EnableNetworkAwarenessEvent()
}

/** The same events under the names the view model sends them by. */
object NetworkAwarenessEvent {
    val Dismissed: EnableNetworkAwarenessEvent = EnableNetworkAwarenessEvent.Ignore
    val Enabled: EnableNetworkAwarenessEvent = EnableNetworkAwarenessEvent.Enabled
    val PrivacyEnabledError: EnableNetworkAwarenessEvent = EnableNetworkAwarenessEvent.PrivacyOff
}
