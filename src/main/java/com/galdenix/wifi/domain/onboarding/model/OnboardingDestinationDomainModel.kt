/*
 * Three places onboarding can lead to, as singleton objects that a when can match exhaustively.
 */
package com.galdenix.wifi.domain.onboarding.model

sealed class OnboardingDestinationDomainModel {
    object Home : OnboardingDestinationDomainModel()
    object ExitOnboarding : OnboardingDestinationDomainModel()
    object UpdateFirmware : OnboardingDestinationDomainModel()
}
