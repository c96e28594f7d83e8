/*
 * Empty view state for a device without protection set up; the device name defaults to an empty
 * string.
 */
package app.jalrolio.presentation

import app.viewstate.ViewState

data class JalroLioProtectionNotSetupDeviceViewState(
    val deviceName: String = ""
) : ViewState
