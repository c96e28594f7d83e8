/*
 * Destinations for verifying the Wi-Fi network: Idle holds no data, and VerifyWifiNetwork carries
 * the OnboardingContext.
 */
package app.onboarding.verify

import app.onboarding.OnboardingContext
import app.presentation.PresentationDestination

sealed class VerifyWifiNetworkDestination : PresentationDestination {
    object Idle : VerifyWifiNetworkDestination()
    data class VerifyWifiNetwork(val onboardingContext: OnboardingContext) :
        VerifyWifiNetworkDestination()
}
