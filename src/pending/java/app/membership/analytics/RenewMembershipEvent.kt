/*
 * Lists the analytics events of the membership renewal flow as a sealed hierarchy with two groups,
 * view events and tap events, each holding a fixed event name that is passed up to AnalyticsEvent.
 * Singleton objects cover events that carry no data. Data classes carry the action the user
 * picked. Events that add properties override toAnalytics and return AnalyticsParams with a single
 * "action" key, holding either a fixed string or the action's analyticsValue. Events without an
 * override use the toAnalytics they inherit.
 */
package app.membership.analytics

import analytics.AnalyticsParams
import renewmembership.ActivationErrorAction
import renewmembership.RenewMembershipScreenAction

sealed class RenewMembershipEvent(name: String) : AnalyticsEvent(name) {
    sealed class ViewEvent(override val name: String) : RenewMembershipEvent(name) {
        object ActivatingMembershipView :
            ViewEvent("InApp-Purchases - Renew Membership - View - Activating Membership")

        object LaunchPaymentFlowView :
            ViewEvent("InApp-Purchases - Renew Membership - View - Launch payment flow")

        object ActivationDelayedDialogView :
            ViewEvent("InApp-Purchases - Renew Membership - View - Activation delayed dialog")

        object ActivationErrorDialogView :
            ViewEvent("InApp-Purchases - Renew Membership - View - Activation error dialog")

        object ActivationSuccessfulView :
            ViewEvent("InApp-Purchases - Renew Membership - View - Activation successful")

        object RenewMembershipScreenView :
            TapEvent("InApp-Purchases - Renew Membership - View - Renew Membership Screen")
    }

    sealed class TapEvent(override val name: String) : RenewMembershipEvent(name) {
        object BasicModeViewTap :
            TapEvent("InApp-Purchases - Renew Membership - Tap - Basic Mode View") {
            /**
             * The value is fixed, so every instance reports action=renew_now.
             */
            override fun toAnalytics(): AnalyticsParams =
                AnalyticsParams(
                    "action" to "renew_now"
                )
        }

        object GracePeriodViewTap :
            TapEvent("InApp-Purchases - Renew Membership - Tap - Grace Period View") {
            override fun toAnalytics(): AnalyticsParams =
                AnalyticsParams(
                    "action" to "manage_payments"
                )
        }

        /**
         * As a data class, two events with the same action compare equal. The action's
         * analyticsValue is sent as the "action" parameter.
         */
        data class RenewMembershipScreen(val action: RenewMembershipScreenAction) :
            TapEvent("InApp-Purchases - Renew Membership - Tap - Renew Membership Screen") {
            override fun toAnalytics(): AnalyticsParams =
                AnalyticsParams(
                    "action" to action.analyticsValue
                )
        }

        object ActivationDelayedDialogShown :
            TapEvent("InApp-Purchases - Renew Membership - View - Activation delayed dialog")

        /**
         * Sends the ActivationErrorAction's analyticsValue under the activation error dialog tap
         * event name, so each dialog choice is reported separately.
         */
        data class MembershipActivationError(val action: ActivationErrorAction) :
            TapEvent("InApp-Purchases - Renew Membership - Tap - Activation error dialog") {
            override fun toAnalytics(): AnalyticsParams =
                AnalyticsParams(
                    "action" to action.analyticsValue,
                )
        }

        object ActivationSuccessfulTap :
            TapEvent("InApp-Purchases - Renew Membership - Tap - Activation successful") {
            override fun toAnalytics(): AnalyticsParams =
                AnalyticsParams(
                    "action" to "ok"
                )
        }
    }
}
