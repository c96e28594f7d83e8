package t20

/** A screen that says whether the membership banner may show over it ([canShowMembership]). */
interface MembershipAware {
    fun canShowMembership(): Boolean
}
