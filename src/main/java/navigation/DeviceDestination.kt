package navigation

import androidx.navigation.NavDirections

/** The way to a device's details. */
object DeviceDestination {
    fun create(deviceId: String): NavDirections = v00.AppNavigation.toDeviceDetails(deviceId)
}
