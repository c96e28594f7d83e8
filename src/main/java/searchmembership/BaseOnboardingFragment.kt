package searchmembership

import analytics.AnalyticsManager

/**
 * The membership search's base (the onboarding screens' base): gives the screen its analytics and
 * carries out the membership actions that the screen reports.
 */
abstract class BaseOnboardingFragment : gateway.BaseOnboardingFragment() {

    val analytics: AnalyticsManager
        get() = analyticsTracker

    /** Goes where [action] leads; an action that leads nowhere leaves the screen as it is. */
    fun handleMembershipAction(action: MembershipAction) {
        action.directions?.let { navigate(it) }
    }
}
