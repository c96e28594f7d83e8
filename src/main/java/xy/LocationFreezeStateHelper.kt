package xy

import zy.LocationFreezeDevicePresentationModel
import zy.LocationFreezePersonPresentationModel

/**
 * The freeze screen's selection rules, and the phone's own MAC address
 * (which the device list leaves out) once it is known.
 */
object LocationFreezeStateHelper {

    private var macAddress: String? = null

    /** Keeps the phone's own MAC address. */
    fun requireMacAddress(macAddress: String) {
        this.macAddress = macAddress
    }

    fun currentDeviceMacAddress(): String? = macAddress

    /** The MAC addresses of the chosen devices. */
    fun devicesOf(devices: Collection<LocationFreezeDevicePresentationModel>): List<String> =
        devices.filter { it.isSelected }.map { it.deviceMacAddress }

    fun allPeopleSelected(people: Collection<LocationFreezePersonPresentationModel>) = people.all { it.isAllDeviceSelected }

    fun allDevicesSelected(devices: Collection<LocationFreezeDevicePresentationModel>) = devices.all { it.isSelected }

    fun withDeviceSelected(
        devices: Collection<LocationFreezeDevicePresentationModel>,
        deviceMacAddress: String,
        isSelected: Boolean
    ): List<LocationFreezeDevicePresentationModel> =
        devices.map { if (it.deviceMacAddress == deviceMacAddress) it.copy(isSelected = isSelected) else it }

    fun withPersonSelected(
        people: Collection<LocationFreezePersonPresentationModel>,
        personId: String,
        isSelected: Boolean
    ): List<LocationFreezePersonPresentationModel> =
        people.map { if (it.id == personId) it.copy(isAllDeviceSelected = isSelected) else it }

    /** The people in name order. */
    fun personsOf(people: Collection<LocationFreezePersonPresentationModel>) = people.sortedBy { it.name.lowercase() }

    /** The devices in name order. */
    fun orderedDevicesOf(devices: Collection<LocationFreezeDevicePresentationModel>) =
        devices.sortedBy { it.deviceName.lowercase() }
}
