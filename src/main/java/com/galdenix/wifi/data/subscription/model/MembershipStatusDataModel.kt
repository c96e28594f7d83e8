package com.galdenix.wifi.data.subscription.model

/** Where a membership stands; the waiting and grace states carry the time left in milliseconds. */
sealed class MembershipStatusDataModel {
    object Valid : MembershipStatusDataModel()
    object Expired : MembershipStatusDataModel()
    object OnboardingIncomplete : MembershipStatusDataModel()
    data class Upcoming(val timeLeftToStart: Long) : MembershipStatusDataModel()
    data class GracePeriod(val timeLeftInGracePeriod: Long) : MembershipStatusDataModel()
}
