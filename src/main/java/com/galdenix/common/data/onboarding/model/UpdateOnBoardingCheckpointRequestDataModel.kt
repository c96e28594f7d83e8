/*
 * Pairs a checkpoint with the nullable podsSeenByBle count for an update request.
 */
package com.galdenix.common.data.onboarding.model

data class UpdateOnBoardingCheckpointRequestDataModel(
    val checkpoint: OnboardingCheckpointDataModel,
    val podsSeenByBle: Int?
)
