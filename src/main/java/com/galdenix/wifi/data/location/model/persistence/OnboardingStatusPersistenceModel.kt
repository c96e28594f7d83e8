package com.galdenix.wifi.data.location.model.persistence

/** The stored onboarding status of a location. */
enum class OnboardingStatusPersistenceModel {
    OnBoardingComplete,
    PodsAdded,
    Unknown
}
