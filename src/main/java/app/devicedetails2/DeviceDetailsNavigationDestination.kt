/*
 * A sealed set of navigation targets for the device details flow, where each case carries only the
 * arguments its screen needs.
 */
package app.devicedetails2

import com.galdenix.common.model.DataContextPresentationModel

import app.navigation.PresentationDestination

sealed class DeviceDetailsNavigationDestination : PresentationDestination {

    data class DeviceDetailsPresentationDestination(
        val macAddress: String
    ) : DeviceDetailsNavigationDestination()

    data class PersonDetailsPresentationDestination(
        val deviceOwnerContext: DataContextPresentationModel.DeviceOwner
    ) : DeviceDetailsNavigationDestination()

    /**
     * Both fields have defaults, so this destination can be built with no MAC address and the
     * keyboard hidden.
     */
    data class UpdateDeviceDetailsPresentationDestination(
        val macAddress: String? = null,
        val keyboardVisibility: Boolean = false
    ) : DeviceDetailsNavigationDestination()
}
