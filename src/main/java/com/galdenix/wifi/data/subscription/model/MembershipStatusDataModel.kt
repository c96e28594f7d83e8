package com.galdenix.wifi.data.subscription.model

import kotlinx.serialization.Serializable

/** Where a membership stands; the waiting and grace states carry the time left in milliseconds. */
@Serializable
sealed class MembershipStatusDataModel {
    @Serializable
    object Valid : MembershipStatusDataModel()
    @Serializable
    object Expired : MembershipStatusDataModel()
    @Serializable
    object OnboardingIncomplete : MembershipStatusDataModel()
    @Serializable
    data class Upcoming(val timeLeftToStart: Long) : MembershipStatusDataModel()
    @Serializable
    data class GracePeriod(val timeLeftInGracePeriod: Long) : MembershipStatusDataModel()
}
