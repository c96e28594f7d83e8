/*
 * Wraps another destination mapper: restart-device presentations get a fixed navigation action,
 * and every other destination goes unchanged to the wrapped mapper.
 */
package belvilor

import androidx.navigation.NavController
import restartdevice.RestartDevicePresentation
import com.zenlafen.plume.iguana.R
import navigation.destination.GlobalDestinationMapper
import navigation.destination.NavDestination
import navigation.presentation.PresentationDestination

class RestartAwareDestinationMapper(
    private val globalDestinationMapper: GlobalDestinationMapper
) : GlobalDestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavDestination {
        return when (presentationDestination) {
            is RestartDevicePresentation -> RestartDeviceDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    private object RestartDeviceDestination : NavDestination {
        override fun navigate(navController: NavController) {
            // NavController throws IllegalArgumentException when this action id can't be found
            // from the current destination, so the screen showing this flow must define it.
            navController.navigate(R.id.action_networkModeFragment_to_restartDeviceFragment)
        }
    }
}
