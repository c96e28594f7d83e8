/*
 * Maps two verify-Wi-Fi presentation destinations to onboarding navigation targets and delegates
 * every other destination to the injected GlobalDestinationMapper. The Idle state leads to a fixed
 * onboarding home destination. A VerifyWifiNetwork destination has its context converted to the UI
 * model and wrapped in OnboardingContextDestination.
 */
package velnebex

import androidx.navigation.NavController
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import homeonboardingnavigation.OnboardingContextNavDestination
import homeonboardingnavigation.OnboardingHomeNavDestination
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import navigationhelper.NavigationActionHelper
import onboardingcontext.OnboardingContextUiMapper
import presentationdestination.PresentationDestination
import app.onboarding.verify.VerifyWifiNetworkDestination

class VelneBexMapper(
    private val globalDestinationMapper: GlobalDestinationMapper,
    private val onboardingContextPresentationToUiMapper: OnboardingContextUiMapper
) : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination {
        return when {
            // Idle is matched by equality rather than by type, so it is tested first, and any
            // destination equal to it goes to onboarding home.
            presentationDestination == VerifyWifiNetworkDestination.Idle -> {
                OnboardingHomeDestination
            }

            presentationDestination is VerifyWifiNetworkDestination.VerifyWifiNetwork -> {
                OnboardingContextDestination(
                    onboardingContextPresentationToUiMapper.convert(presentationDestination.onboardingContext)
                )
            }

            else -> {
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    /**
     * Singleton destination that always opens onboarding home with the fixed ONBOARDING context,
     * whatever context the flow had before.
     */
    object OnboardingHomeDestination : NavDestination {

        override fun navigate(navController: NavController) {
            NavigationActionHelper.navigate(
                navController,
                OnboardingHomeNavDestination(OnboardingContextUiModel.ONBOARDING)
            )
        }
    }

    /**
     * A plain class, not a data class, so two instances with the same context are not equal.
     */
    class OnboardingContextDestination(
        val onboardingContext: OnboardingContextUiModel
    ) : NavDestination {

        override fun navigate(navController: NavController) {
            NavigationActionHelper.navigate(navController, OnboardingContextNavDestination(onboardingContext))
        }
    }
}
