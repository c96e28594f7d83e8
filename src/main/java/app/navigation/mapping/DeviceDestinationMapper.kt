/*
 * Turns presentation destinations into navigation actions. A device-details destination becomes a
 * NavDestination that carries the device MAC, and every other destination goes to the wrapped
 * GlobalDestinationMapper. Mapping only builds the object. Navigation happens later, when navigate
 * is given a NavController, and the MAC then travels as a DeviceDetailsArgs bundle.
 */
package app.navigation.mapping

import androidx.navigation.NavController
import devicedetails.DeviceDetailsArgs
import deviceflow.DeviceFlowDestinations
import globalnavigation.GlobalDestinationMapper
import globalnavigation.NavDestination
import com.zenlafen.plume.iguana.R
import presentation.PresentationDestination

class DeviceDestinationMapper(
    private val globalDestinationMapper: GlobalDestinationMapper
) : GlobalDestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavDestination {
        return when (presentationDestination) {
            is DeviceFlowDestinations.DeviceDetails -> DeviceDetailsDestination(
                presentationDestination.macAddress
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    private class DeviceDetailsDestination(
        private val deviceMacAddress: String
    ) : NavDestination {
        override fun navigate(navController: NavController) = navController.navigate(
            R.id.globalAction_to_deviceDetails,
            DeviceDetailsArgs(
                deviceMac = deviceMacAddress
            ).toBundle()
        )
    }
}
