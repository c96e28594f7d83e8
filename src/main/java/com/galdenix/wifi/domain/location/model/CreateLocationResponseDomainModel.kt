/*
 * Pairs the new location's id with an OnBoardingState from the onboarding package.
 */
package com.galdenix.wifi.domain.location.model

import onboarding.OnBoardingState

data class CreateLocationResponseDomainModel(
    val locationId: String,
    val onBoardingState: OnBoardingState
)
