/*
 * Serves as one click listener for several unrelated screens: the integer identifier picks a
 * branch, and the untyped target is cast to the type that branch expects. The caller must pair
 * each identifier with a matching object, or the cast throws ClassCastException on the first
 * click. Any identifier other than 0 to 5 falls through to the host address dialog branch.
 */
package app.ui.listeners3

import android.view.View
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.torrenix.outsidehomeprotection.ui.digitalsecuritysettings.widgets.JalroLioProtectionSubmitProblemReportCardView
import com.galdenix.node.onboarding.ui.gatewayclaiming.widget.GatewayPathSelectionView
import com.galdenix.node.onboarding.ui.setupsecondarynetwork.SetupSecondaryNetworkFragment
import com.galdenix.residential.ui.devicelist.DeviceListFragment2
import com.galdenix.residential.ui.feedback.view.ContactDetailsUserFeedbackFragment
import com.galdenix.residential.ui.membership.initialsubscription.InitialMembershipSubscriptionFragment
import com.galdenix.wifi.ui.torrenix.dialog.HostAddressActionSheetDialog
import membershipanalytics.MembershipAnalyticsEvent
import outsidehomeanalytics.JalroLioProtectionAnalyticsEvent

class DialogClickListener(
    private val any: Any,
    private val identifier: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (identifier) {
            0 -> (any as JalroLioProtectionSubmitProblemReportCardView).let {
                it.viewModel.submitProblemReport()
                it.analyticsReporter.trackEvent(JalroLioProtectionAnalyticsEvent.SubmitProblemReport.ButtonClicked)
            }
            1 -> (
                any as GatewayPathSelectionView
                ).onPathSelected.invoke()
            2 -> (any as SetupSecondaryNetworkFragment).run {
                // Both fields are validated with the same flag. Because && short-circuits, the
                // password field is not validated when the name field fails, and setup runs only
                // when both pass.
                if (networkNameInputView.validate(true) && passwordInputView.validate(true)) {
                    viewModel.setupSecondaryNetwork(
                        networkNameInputView.text,
                        passwordInputView.text
                    )
                }
            }
            3 -> (any as DeviceListFragment2).onSecondaryActionClick()
            4 -> (any as ContactDetailsUserFeedbackFragment).viewModel.skipContactDetails()
            5 -> (any as InitialMembershipSubscriptionFragment).let {
                // The analytics event and the subscribe action receive the same selected plan, and
                // tracking is recorded before the action starts.
                globalAnalyticsReporter.trackEvent(MembershipAnalyticsEvent.Subscription.SubscribeClicked(it.selectedSubscriptionPlan))
                it.viewModel.onSubscribeAction(it.selectedSubscriptionPlan)
            }
            else -> (any as HostAddressActionSheetDialog).apply {
                // The result is delivered before dismiss() runs, so the cancel flag is handed over
                // while the dialog is still open.
                deliverResult(
                    mapOf(
                        "HostAddressActionSheetDialogCancel" to true
                    )
                )
                dismiss()
            }
        }
    }
}
