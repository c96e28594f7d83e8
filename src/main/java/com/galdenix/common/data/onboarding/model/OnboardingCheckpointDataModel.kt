/*
 * Sealed set of onboarding checkpoints, each a singleton object that is compared by identity.
 */
package com.galdenix.common.data.onboarding.model

sealed class OnboardingCheckpointDataModel {
    object PodsAdded : OnboardingCheckpointDataModel()
    object OnBoardingComplete : OnboardingCheckpointDataModel()
    object Unknown : OnboardingCheckpointDataModel()
}
