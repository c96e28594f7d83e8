/*
 * Defines a closed set of navigation destinations, each carrying the onboarding context to the
 * screen it opens.
 */
package app.onboarding.destination

import navigation.Destination
import onboarding.OnboardingContext

/**
 * Because the class is sealed, a when over these destinations can cover every case without an
 * else.
 */
sealed class PresentationDestination : Destination {
    data class CellularActivationPresentationDestination(val onboardingContext: OnboardingContext) :
        PresentationDestination()

    data class InsertSimCardPresentationDestination(val onboardingContext: OnboardingContext) :
        PresentationDestination()

    data class SwitchToBradeViaPresentationDestination(val onboardingContext: OnboardingContext) :
        PresentationDestination()
}
