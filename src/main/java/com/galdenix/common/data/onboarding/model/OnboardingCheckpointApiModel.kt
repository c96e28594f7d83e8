package com.galdenix.common.data.onboarding.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The onboarding checkpoints the app saves, under the names the cloud keeps them. */
@Serializable
enum class OnboardingCheckpointApiModel {
    @SerialName("PodsAdded")
    PODS_ADDED,

    @SerialName("OnboardingComplete")
    ON_BOARDING_COMPLETE,

    @SerialName("unknown")
    UNKNOWN
}

/** The app's operating system, sent with each onboarding checkpoint. */
const val APPLICATION_PLATFORM = "android"
