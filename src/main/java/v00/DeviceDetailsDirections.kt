package v00

import androidx.navigation.NavDirections

/** The way to a device's details from a list that names the device by its MAC. */
object DeviceDetailsDirections {
    fun actionToDeviceDetails(deviceMac: String): NavDirections = AppNavigation.toDeviceDetails(deviceMac)
}
