/*
 * Pairs an onboarding checkpoint with an optional pod count, null by default.
 */
package com.galdenix.wifi.domain.onboarding.model

data class UpdateOnboardingCheckpointRequestDomainModel(
    val checkpoint: OnBoardingStatus,
    val podsSeenByBle: Int? = null
)
