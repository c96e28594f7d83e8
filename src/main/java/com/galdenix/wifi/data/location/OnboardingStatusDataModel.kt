package com.galdenix.wifi.data.location

/** How far a location's onboarding has come, as the data layer keeps it. */
sealed class OnboardingStatusDataModel {
    object OnBoardingComplete : OnboardingStatusDataModel()
    object PodsAdded : OnboardingStatusDataModel()
    object Unknown : OnboardingStatusDataModel()
}
