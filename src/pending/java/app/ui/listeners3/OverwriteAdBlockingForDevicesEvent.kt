/*
 * Carries ad blocking settings to a view as a ViewEvent.
 */
package app.ui.listeners3

import adblocking.AdBlockingSettings
import viewevent.ViewEvent

data class OverwriteAdBlockingForDevicesEvent(val adBlockingSettings: AdBlockingSettings) : ViewEvent
