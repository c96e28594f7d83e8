/*
 * Maps presentation-layer navigation destinations to UI destinations. It handles Wi-Fi
 * verification itself and passes every other destination to a wrapped global mapper. The Wi-Fi
 * case converts its onboarding context to a UI model and wraps it in a destination whose navigate
 * call triggers the matching action on a NavController.
 */
package onboarding.destination

import androidx.navigation.NavController
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import navigation.extensions.safeNavigate
import onboarding.context.OnboardingContextUiMapper
import onboarding.presentation.navigation.OnboardingPresentationDestination
import onboarding.ui.directions.ActionToVerifyWifiNetwork
import presentation.navigation.PresentationDestination
import ui.navigation.GlobalDestinationMapper
import ui.navigation.NavDestination

class OnboardingDestinationMapper(private val globalDestinationMapper: GlobalDestinationMapper, private val onboardingContextPresentationToUiMapper: OnboardingContextUiMapper) : GlobalDestinationMapper {
    public override fun map(presentationDestination: PresentationDestination): NavDestination {
        return when (presentationDestination) {
            is OnboardingPresentationDestination.VerifyWifiNetwork -> VerifyWifiNetworkUiDestination(onboardingContextPresentationToUiMapper.toUiModel(presentationDestination.onboardingContext) as OnboardingContextUiModel)
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Carries the converted context so it can be passed as the navigation action's argument.
     */
    data class VerifyWifiNetworkUiDestination(val onboardingContext: OnboardingContextUiModel) : NavDestination {
        public override fun navigate(navController: NavController) {
            navController.safeNavigate(ActionToVerifyWifiNetwork(onboardingContext))
        }
    }
}
