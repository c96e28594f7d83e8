/*
 * Runs one of five unrelated click actions, chosen by actionCount, on a target passed in as Any.
 * Each branch casts target to the type it needs, so target and actionCount must be chosen together
 * when the listener is built. A mismatch fails with ClassCastException only when the view is
 * clicked. Values 0 to 3 pick fixed branches, and every other value, including negatives, falls to
 * the membership branch.
 */
package app.ui.clicklisteners

import analyticsevents.AppAccessAnalyticsEvent
import android.view.View
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginAccountTypeListAdapter
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.node.onboarding.ui.setupperson.SetupPersonFragment
import com.galdenix.residential.ui.editdeviceprofile.actionsheet.EltaVikActionSheet
import com.galdenix.residential.ui.home.widgets.RenewMembershipView
import eltavik.EltaVikEvent
import gatewayconnect.GatewayBeldaVexEvent
import membership.MembershipStatus
import app.membership.analytics.RenewMembershipEvent

// Shared click listener; actionCount selects which action runs on target.
class ActionClickListener(val target: Any, val actionCount: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionCount) {
            0 -> {
                (target as LoginAccountTypeListAdapter).onRecoveryAccountClicked()
            }
            1 -> {
                (target as GatewayBeldaVexFragment).viewModel.onViewEvent(GatewayBeldaVexEvent.TipsClicked)
            }
            2 -> {
                (target as SetupPersonFragment).onLearnMoreAction()
            }
            // The sheet is deactivated before the reset event is sent, and the reset choice is
            // then recorded in analytics.
            3 -> {
                val actionSheet = target as EltaVikActionSheet
                actionSheet.setActive(false)
                actionSheet.sendEvent(EltaVikEvent.ResetAppAccess())
                actionSheet.analyticsReporter.trackEvent(
                    AppAccessAnalyticsEvent.Action.Selected(AppAccessAnalyticsEvent.Action.Selected.Option.Reset)
                )
            }
            else -> {
                val membershipView = target as RenewMembershipView
                // Only Expired takes the expired path, and every other status counts as expiring.
                // Both callbacks are nullable, so when a handler is missing the click is still
                // logged but nothing else happens.
                if (membershipView.membershipStatus is MembershipStatus.Expired) {
                    globalAnalyticsReporter().trackEvent(RenewMembershipEvent.Click.Expired)
                    membershipView.onExpiredClick?.invoke()
                } else {
                    globalAnalyticsReporter().trackEvent(RenewMembershipEvent.Click.Expiring)
                    membershipView.onRenewClick?.invoke()
                }
            }
        }
    }
}
