package state

import model.SelectableDevice

/** Which password rows the screen shows. */
object DeviceFilter {

    /** The rows of [password], marked chosen. */
    fun filterByPassword(devices: Collection<SelectableDevice>, password: String): List<SelectableDevice> =
        devices.filter { it.password == password }.map { it.copy(isSelected = true) }

    /** Every row, none chosen. */
    fun all(devices: Collection<SelectableDevice>): List<SelectableDevice> = devices.map { it.copy(isSelected = false) }
}
