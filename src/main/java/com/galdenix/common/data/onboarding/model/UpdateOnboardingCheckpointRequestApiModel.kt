/*
 * Serializable update request; appOs defaults to APPLICATION_PLATFORM, and kotlinx.serialization
 * leaves that default value out of the output unless encodeDefaults is enabled.
 */
package com.galdenix.common.data.onboarding.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateOnboardingCheckpointRequestApiModel(
    val checkpoint: OnboardingCheckpointApiModel,
    val podsSeenByBle: Int?,
    private val appOs: String = APPLICATION_PLATFORM
)
