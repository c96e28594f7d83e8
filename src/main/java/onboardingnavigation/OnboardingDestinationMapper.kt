/*
 * Turns onboarding presentation destinations into navigation actions that run against a
 * NavController. toNavigationDestination picks a NavigationDestination for the three onboarding
 * cases and hands every other destination to the injected global mapper, so this mapper sits in
 * front of the app-wide one. Each NavigationDestination performs its own navigation when navigate
 * is called, either by a resource action id or by generated directions.
 */
package onboardingnavigation

import android.content.Context
import androidx.navigation.NavController
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.zenlafen.plume.iguana.R
import destinationmapping.NavDestinationMapper
import globalnavigation.GlobalDestinationMapper
import globalnavigation.NavDestination
import navigationextension.navigateTo
import app.navigation.destination.navigateToDestination
import onboardingdirections.AddNodesDirections
import onboardingpresentation.OnboardingDestination
import presentationnavigation.PresentationDestination

class OnboardingDestinationMapper(
    val globalDestinationMapper: GlobalDestinationMapper,
    val context: Context
) : NavDestinationMapper() {

    override fun toNavigationDestination(presentationDestination: PresentationDestination): NavDestination {
        // The two parameterless destinations are matched by equality, while PurchaseNode is
        // matched by type because each instance carries its own store URL; new onboarding cases
        // must go above else, or the global mapper receives them.
        return when (presentationDestination) {
            OnboardingDestination.AddNodes -> NavigationDestination.AddNodesDestination
            OnboardingDestination.LocateNode -> NavigationDestination.LocateNodeDestination
            is OnboardingDestination.PurchaseNode -> NavigationDestination.PurchaseNode(
                context,
                presentationDestination.storeUrl
            )
            else -> globalDestinationMapper.toNavigationDestination(presentationDestination)
        }
    }

    /**
     * Sealed, so every subclass is declared in this file.
     */
    sealed class NavigationDestination : NavDestination {
        object LocateNodeDestination : NavigationDestination() {
            override fun navigate(navController: NavController) {
                navController.navigateToDestination(R.id.topologyActionSheet_to_LocateNodeFragment)
            }
        }

        object AddNodesDestination : NavigationDestination() {
            override fun navigate(navController: NavController) {
                // Always opens the add-nodes flow for any node type at its add-nodes
                // subdestination; these arguments are fixed and not taken from the presentation
                // destination.
                navController.navigateTo(
                    AddNodesDirections.actionToAddNodes(
                        addNodesContext = AddNodesContextUiModel.ADD_ANY_NODE,
                        destination = OnboardingSubdestination.ADD_NODES
                    )
                )
            }
        }

        data class PurchaseNode(val context: Context, val storeUrl: String) :
            NavigationDestination() {
            override fun navigate(navController: NavController) {
                navController.navigateTo(
                    AddNodesDirections.PurchaseNodeDirections.actionToPurchaseNode(
                        storeUrl
                    )
                )
            }
        }
    }
}
