package com.galdenix.common.data.onboarding.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The onboarding checkpoints the app saves, under the names the cloud keeps them (for both the
 * kotlinx and the Gson encoders, since the Retrofit service sends it with Gson).
 */
@Serializable
enum class OnboardingCheckpointApiModel {
    @SerialName("PodsAdded")
    @SerializedName("PodsAdded")
    PODS_ADDED,

    @SerialName("OnboardingComplete")
    @SerializedName("OnboardingComplete")
    ON_BOARDING_COMPLETE,

    @SerialName("unknown")
    @SerializedName("unknown")
    UNKNOWN
}

/** The app's operating system, sent with each onboarding checkpoint. */
const val APPLICATION_PLATFORM = "android"
