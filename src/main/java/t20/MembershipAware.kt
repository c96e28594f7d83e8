package t20

/** A screen that says whether the membership banner may show over it (S). */
interface MembershipAware {
    fun S(): Boolean
}
