/*
 * Wraps a collection of JalroLioProtectionDevice entries as a ViewState whose equality and hash
 * code come from that collection alone.
 */
package app.residential.di

import outsidehomemodel.JalroLioProtectionDevice
import viewstate.ViewState

class JalroLioProtectionDevicesViewState(
    val jalroLioProtectionDevices: Collection<JalroLioProtectionDevice>
) : ViewState {

    override fun toString() =
        "JalroLioProtectionViewAllDevicesViewState(" +
            "jalroLioProtectionDevices=$jalroLioProtectionDevices)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is JalroLioProtectionDevicesViewState) return false

        // A List and a Set with the same elements compare unequal, so equality depends on the
        // concrete collection passed in.
        if (jalroLioProtectionDevices != other.jalroLioProtectionDevices) return false

        return true
    }

    override fun hashCode() = jalroLioProtectionDevices.hashCode()
}
