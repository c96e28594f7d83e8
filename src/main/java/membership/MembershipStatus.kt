package membership

/** Where a location's membership stands, as the app's screens read it. */
sealed class MembershipStatus {
    object Valid : MembershipStatus()
    object Expired : MembershipStatus()
    object OnboardingIncomplete : MembershipStatus()

    /** The membership has not started yet; [timeLeftToStart] in milliseconds. */
    data class Upcoming(val timeLeftToStart: Long) : MembershipStatus()

    /** The membership runs on in its grace period; [timeLeftInGracePeriod] in milliseconds. */
    data class GracePeriod(val timeLeftInGracePeriod: Long) : MembershipStatus()
}
