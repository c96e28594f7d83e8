/*
 * Turns onboarding presentation destinations into navigable destinations. The map method checks
 * the presentation destination against known cases and builds a nested destination object for each
 * one. Anything it does not recognise goes to the wrapped global mapper. Each destination's
 * navigate method then either navigates by a fixed action id or passes typed arguments to the
 * safe-navigation helper. Callers first call map and then call navigate on the result with their
 * NavController.
 */
package onboarding.navigation

import addnodes.AddNodesDirections
import androidx.navigation.NavController
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.zenlafen.plume.iguana.R
import destination.GlobalDestinationMapper
import destination.NavDestination
import locationaction.LocationActionArgs
import locations.PresentationDestinations
import navactions.NavigationActionHelper
import navhelper.NavigationHelper
import presentation.PresentationDestination
import subdestination.OnboardingSubdestinationMapper

/**
 * Implements GlobalDestinationMapper itself while holding another one, so it can stand in for the
 * global mapper and add the onboarding cases in front of it.
 */
internal class OnboardingDestinationMapper constructor(
    private val globalDestinationMapper: GlobalDestinationMapper,
    private val onboardingSubdestinationMapper: OnboardingSubdestinationMapper,
) : GlobalDestinationMapper {
    /**
     * The branches are tried in order. The location case copies id, name and current-location
     * flag, and the onboarding case converts its add-nodes direction through the subdestination
     * mapper.
     */
    override fun map(presentationDestination: PresentationDestination): NavDestination {
        return when (presentationDestination) {
            is PresentationDestinations.SetupLocationNamePresentationDestination -> Destination.SetupLocationNameDestination
            is PresentationDestinations.LocationPresentationDestination -> Destination.LocationActionDestination(
                locationId = presentationDestination.locationId,
                locationName = presentationDestination.locationName,
                isCurrentLocation = presentationDestination.isCurrentLocation
            )

            is PresentationDestinations.ExpiredMembershipPresentationDestination -> Destination.ExpiredMembershipDestination
            // This branch has no is check, so it matches by equality with the home presentation
            // value rather than by type.
            PresentationDestinations.HomePresentationDestination -> Destination.HomeDestination
            is PresentationDestinations.OnboardingPresentationDestination -> Destination.Onboarding(
                onboardingSubdestinationMapper.toUi(presentationDestination.addNodesDirection)
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Groups the destinations that map can return. Only SetupLocationName and LocationAction
     * extend this class; the other three implement NavDestination directly.
     */
    sealed class Destination : NavDestination {
        /**
         * Stateless, so it is a single object that navigates from the locations screen to the
         * setup-location-name screen by its fixed action id.
         */
        object SetupLocationNameDestination : Destination() {
            override fun navigate(navController: NavController) {
                NavigationHelper.navigate(
                    navController,
                    "navController",
                    R.id.locationsFragment_to_setupLocationNameFragment
                )
            }
        }

        /**
         * A data class because it carries the location fields needed to build the navigation
         * arguments.
         */
        data class LocationActionDestination(
            val locationId: String,
            val locationName: String,
            val isCurrentLocation: Boolean
        ) : Destination() {
            override fun navigate(navController: NavController) {
                // Passes the three fields as LocationActionArgs to the safe-navigation helper
                // instead of navigating by a raw action id.
                NavigationActionHelper.navigateSafely(
                    navController,
                    LocationActionArgs(
                        locationId,
                        locationName,
                        isCurrentLocation
                    )
                )
            }
        }

        /**
         * Nested here but not a subtype of Destination. It navigates by the
         * locations-to-expired-membership action id.
         */
        object ExpiredMembershipDestination : NavDestination {
            override fun navigate(navController: NavController) {
                NavigationHelper.navigate(
                    navController,
                    "navController",
                    R.id.locationsFragment_to_expiredMembershipFragment
                )
            }
        }

        object HomeDestination : NavDestination {
            override fun navigate(navController: NavController) {
                // Navigates by the locations-to-home action id.
                NavigationHelper.navigate(navController, "navController", R.id.locationsFragment_to_homeFragment)
            }
        }

        /**
         * Wraps the UI onboarding subdestination that map produced from the presentation
         * destination.
         */
        data class Onboarding(val destination: OnboardingSubdestination) :
            NavDestination {
            override fun navigate(navController: NavController) {
                // Always builds the add-nodes direction with the onboarding context, together with
                // the stored subdestination.
                NavigationActionHelper.navigateSafely(
                    navController,
                    AddNodesDirections.OnboardingAddNodesDirection(
                        AddNodesContextUiModel.ONBOARDING,
                        destination
                    )
                )
            }
        }
    }
}
