/*
 * View state holding the protection devices to show, empty by default.
 */
package app.di2

import app.jalrolio.JalroLioProtectionDevice
import app.viewstate.ViewState

data class JalroLioProtectionViewState(
    val jalroLioProtectionDevices: Collection<JalroLioProtectionDevice> = emptyList()
) : ViewState
