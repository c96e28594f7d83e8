/*
 * Three fixed onboarding statuses; each is a singleton object.
 */
package com.galdenix.wifi.domain.onboarding.model

sealed class OnBoardingStatus {
    object Unknown : OnBoardingStatus()
    object PodsAdded : OnBoardingStatus()
    object OnBoardingComplete : OnBoardingStatus()
}
