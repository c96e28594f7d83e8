/*
 * Maps presentation-layer navigation destinations to NavDestination objects for the onboarding
 * flow. Four onboarding presentation destination types are recognised. For each of them, the
 * carried onboarding context is converted to its UI model and wrapped in a matching nested
 * destination class, while any other destination is passed to the injected
 * GlobalDestinationMapper. Because this class also implements GlobalDestinationMapper, it can sit
 * in front of another mapper in a chain. Navigation happens only later, when a caller invokes
 * navigate on the returned destination, which hands a typed nav destination to
 * NavigationActionHelper.
 */
package onboarding.navigation.mapper

import androidx.navigation.NavController
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import navigationhelper.NavigationActionHelper
import onboardingcontext.OnboardingContextUiMapper
import onboardingnavigation.FirmwareUpdateNavDestination
import onboardingnavigation.MembershipStartsNavDestination
import onboardingnavigation.VerifyWifiNetworkNavDestination
import onboardingnavigation.WaitForSuperPodNavDestination
import onboardingpresentation.OnboardingPresentationDestinations
import presentationdestination.PresentationDestination

class OnboardingDestinationMapper(
    private val globalDestinationMapper: GlobalDestinationMapper,
    private val onboardingContextPresentationToUiMapper: OnboardingContextUiMapper
) : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination {
        // The branches test types with is, so each one gets a smart cast that exposes
        // onboardingContext without an explicit cast.
        return when (presentationDestination) {
            is OnboardingPresentationDestinations.FirmwareUpdatePresentationDestination -> {
                OnboardingDestinationMapper.FirmwareUpdateUiDestination(
                    onboardingContextPresentationToUiMapper.convert(presentationDestination.onboardingContext)
                )
            }

            is OnboardingPresentationDestinations.MembershipStartsPresentationDestination -> {
                OnboardingDestinationMapper.MembershipStartsUiDestination(
                    onboardingContextPresentationToUiMapper.convert(presentationDestination.onboardingContext)
                )
            }

            is OnboardingPresentationDestinations.WaitForSuperPodPresentationDestination -> {
                OnboardingDestinationMapper.WaitForSuperPodUiDestination(
                    onboardingContextPresentationToUiMapper.convert(presentationDestination.onboardingContext)
                )
            }

            is OnboardingPresentationDestinations.VerifyWifiNetworkPresentationDestination -> {
                OnboardingDestinationMapper.VerifyWifiNetworkUiDestination(
                    onboardingContextPresentationToUiMapper.convert(presentationDestination.onboardingContext)
                )
            }

            else -> {
                // This is the fallback for every destination not listed above, and what it
                // returns, including for unknown types, is decided by the delegate mapper.
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    /**
     * As a data class, two instances built from equal contexts compare equal and share a hash
     * code.
     */
    data class MembershipStartsUiDestination(
        val onboardingContext: OnboardingContextUiModel
    ) : NavDestination {

        /**
         * Creates a fresh MembershipStartsNavDestination from the stored context on each call and
         * leaves the actual navigation to NavigationActionHelper.
         */
        override fun navigate(navController: NavController) {
            NavigationActionHelper.navigate(navController, MembershipStartsNavDestination(onboardingContext))
        }

        /**
         * Produces text of the form MembershipStartsUiDestination(onboardingContext=<context>),
         * using the context's own toString.
         */
        override fun toString(): String {
            return buildString {
                append("MembershipStartsUiDestination(onboardingContext=")
                append(onboardingContext)
                append(")")
            }
        }
    }

    /**
     * Same shape as MembershipStartsUiDestination but routes to WaitForSuperPodNavDestination, and
     * its equality also comes from the data class.
     */
    data class WaitForSuperPodUiDestination(
        val onboardingContext: OnboardingContextUiModel
    ) : NavDestination {

        override fun navigate(navController: NavController) {
            NavigationActionHelper.navigate(navController, WaitForSuperPodNavDestination(onboardingContext))
        }

        override fun toString(): String {
            return buildString {
                append("WaitForSuperPodUiDestination(onboardingContext=")
                append(onboardingContext)
                append(")")
            }
        }
    }

    /**
     * Carries the converted context to FirmwareUpdateNavDestination when navigate is called.
     */
    data class FirmwareUpdateUiDestination(
        val onboardingContext: OnboardingContextUiModel
    ) : NavDestination {

        override fun navigate(navController: NavController) {
            NavigationActionHelper.navigate(navController, FirmwareUpdateNavDestination(onboardingContext))
        }

        override fun toString(): String {
            return buildString {
                append("FirmwareUpdateUiDestination(onboardingContext=")
                append(onboardingContext)
                append(")")
            }
        }
    }

    /**
     * Carries the converted context to VerifyWifiNetworkNavDestination, and its toString follows
     * the same Name(onboardingContext=...) format as its siblings.
     */
    data class VerifyWifiNetworkUiDestination(
        val onboardingContext: OnboardingContextUiModel
    ) : NavDestination {

        override fun navigate(navController: NavController) {
            NavigationActionHelper.navigate(navController, VerifyWifiNetworkNavDestination(onboardingContext))
        }

        override fun toString(): String {
            return buildString {
                append("VerifyWifiNetworkUiDestination(onboardingContext=")
                append(onboardingContext)
                append(")")
            }
        }
    }
}
