/*
 * Wraps another destination mapper. The WAN IP Wi-Fi setup presentation destination becomes its
 * own navigable destination, and every other destination is passed unchanged to the wrapped
 * mapper.
 */
package navigation.destinations

import androidx.navigation.NavController
import app.wifi.navigation.NavigationActionHelper
import navigation.presentation.PresentationDestination
import navigation.ui.GlobalDestinationMapper
import navigation.ui.NavDestination
import wanipwifisetup.presentation.WanIpWifiSetupPresentationDestination
import wanipwifisetup.ui.WanIpWifiSetupAction

// Handles the Wan IP Wi-Fi setup destination and delegates everything else to the global mapper.
class PresentationDestinationMapper(
    private val globalDestinationMapper: GlobalDestinationMapper,
) : GlobalDestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavDestination {
        return when (presentationDestination) {
            is WanIpWifiSetupPresentationDestination -> WanIpWifiSetupUiDestination(presentationDestination.networkName)
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Carries the network name so that navigate can build the setup action from it.
     */
    data class WanIpWifiSetupUiDestination(
        val networkName: String
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            val navigation = WanIpWifiSetupAction(networkName)
            // Navigation is handed to NavigationActionHelper together with the supplied
            // controller.
            NavigationActionHelper.navigate(
                navController,
                navigation
            )
        }
    }
}
