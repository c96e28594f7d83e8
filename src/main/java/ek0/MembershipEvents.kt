package ek0

/** What the membership check is doing, for its screen's animation: waiting for the user, or asking the cloud. */
class MembershipEvents private constructor(val isLoading: Boolean) {
    companion object {
        fun idle() = MembershipEvents(false)

        fun loading(isLoading: Boolean) = MembershipEvents(isLoading)
    }
}
