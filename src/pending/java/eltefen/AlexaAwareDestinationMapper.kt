/*
 * Wraps another destination mapper: the home assistant integration list destination is sent to a
 * fixed integration-details action, and every other destination goes unchanged to the wrapped
 * mapper.
 */
package eltefen

import androidx.navigation.NavController
import com.zenlafen.plume.iguana.R
import navigation.destination.GlobalDestinationMapper
import navigation.destination.NavDestination
import homeassistant.HomeAssistantIntegrationList
import navigation.presentation.PresentationDestination

class AlexaAwareDestinationMapper(
    private val globalDestinationMapper: GlobalDestinationMapper
): GlobalDestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavDestination {
        return when (presentationDestination) {
            // A value branch, so it matches by equality, not by type; a new destination object is
            // built on each match.
            HomeAssistantIntegrationList -> AmazonAlexaDestination()
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    private class AmazonAlexaDestination : NavDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_HomeAssistantIntegrationListFragment_to_AmazonAlexaIntegrationDetailsFragment)
        }
    }
}
