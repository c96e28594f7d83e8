/*
 * Closed set of three singleton PPPoE connection modes, none carrying per-case data.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class PppoEConnectionMode {
    object AlwaysOn : PppoEConnectionMode()
    object DialOnDemand : PppoEConnectionMode()
    object ManuallyConnect : PppoEConnectionMode()
}
