/*
 * Maps presentation destinations to navigation actions. It handles three add-nodes destinations
 * itself and passes every other one to the wrapped global mapper. Each handled case resolves to a
 * stateless object whose navigate call builds the move for a NavController, so callers resolve
 * first and then navigate with their own controller.
 */
package onboarding.addnodes.navigation

import androidx.navigation.NavController
import app.navigation.destination.NavigationHelper
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.zenlafen.plume.iguana.R
import navactions.NavigationActionHelper
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

class AddNodesDestinationMapper(
    private val globalDestinationMapper: GlobalDestinationMapper
) : GlobalDestinationMapper {

    override fun resolve(presentationDestination: PresentationDestination): NavDestination {
        return when (presentationDestination) {
            // These three are matched before delegation, so the wrapped mapper never receives
            // them.
            nodesetup.AddNodesOnboarding -> AddNodesDestination.OnboardingAddNodesAction
            nodesetup.AddNodesDirect -> AddNodesDestination.OnboardingAddNodesDirectAction
            nodesetup.WanIpClaimCheck -> AddNodesDestination.WanIpClaimCheckAction

            else -> globalDestinationMapper.resolve(presentationDestination)
        }
    }

    /**
     * Private and sealed, so resolve can only produce the three objects below from this class.
     */
    private sealed class AddNodesDestination : NavDestination {

        /**
         * This direct variant builds AddNodesDirections, while the onboarding variant below builds
         * AddNodesContextDirections. Both pass the ONBOARDING context, with the boolean flags
         * given by position.
         */
        object OnboardingAddNodesDirectAction : AddNodesDestination() {
            override fun navigate(navController: NavController) {
                NavigationActionHelper.navigate(
                    navController,
                    nodedirections.AddNodesDirections(
                        false,
                        true,
                        false,
                        AddNodesContextUiModel.ONBOARDING
                    )
                )
            }
        }

        object OnboardingAddNodesAction : AddNodesDestination() {
            override fun navigate(navController: NavController) {
                NavigationActionHelper.navigate(
                    navController,
                    nodedirections.AddNodesContextDirections(
                        AddNodesContextUiModel.ONBOARDING,
                        false,
                        true
                    )
                )
            }
        }

        /**
         * Navigates by action id through NavigationHelper instead of generated directions, passing
         * the controller along with a string label.
         */
        object WanIpClaimCheckAction : AddNodesDestination() {
            override fun navigate(controller: NavController) {
                NavigationHelper.navigateToDestination(
                    controller,
                    "navController",
                    R.id.nodeSetupOptionsFragment_to_wanIpClaimCheckFragment,
                    controller
                )
            }
        }
    }
}
