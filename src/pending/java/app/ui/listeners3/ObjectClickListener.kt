/*
 * Dispatches a click on an untyped view, fragment or dialog to one of eight actions by integer
 * identifier, casting the target to each branch's expected type. Values 0 to 6 are fixed branches,
 * and any other value reaches the outage history branch. A wrong pairing throws
 * ClassCastException.
 */
package app.ui.listeners3

import android.view.View
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.torrenix.outsidehomeprotection.ui.digitalsecuritysettings.widgets.TorreNixSettingsPrivacyRow
import com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.AdvancedConfigurationPppoeEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.pppoe.AdvancedConfigurationPppoeFragment
import com.galdenix.residential.ui.feedback.view.ContactDetailsUserFeedbackFragment
import com.galdenix.residential.ui.devicelist.DeviceListFragment2
import com.galdenix.residential.ui.membership.initialsubscription.IncompleteMembershipPaymentDialog
import com.galdenix.widget.cardview.StepsCardView
import com.galdenix.wifi.ui.torrenix.dialog.HostAddressActionSheetDialog
import com.galdenix.wifi.ui.sollerel.SolleRelHistoryFragment
import membershipanalytics.MembershipAnalyticsEvent

class ObjectClickListener(private val view: Any, private val identifier: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (identifier) {
            0 -> (view as TorreNixSettingsPrivacyRow).onRowClicked()
            1 -> (view as AdvancedConfigurationPppoeFragment).viewModel.notify(AdvancedConfigurationPppoeEvent.ContinueClicked)
            2 -> (view as DeviceListFragment2).onPrimaryActionClick()
            3 -> (view as ContactDetailsUserFeedbackFragment).let {
                // Sends whatever text the email field holds at click time, with no validation in
                // this branch.
                it.viewModel.sendFeedback(it.emailInputView.text)
            }
            4 -> {
                view as IncompleteMembershipPaymentDialog
                // Dismissal is tracked before the dialog closes.
                globalAnalyticsReporter.trackEvent(MembershipAnalyticsEvent.Subscription.IncompletePaymentDismissed)
                view.dismiss()
            }
            5 -> (view as StepsCardView).stepsListener.onActionClicked()
            6 -> (view as HostAddressActionSheetDialog).apply {
                // Delivers the IP address action flag, a different key from the cancel key
                // DialogClickListener sends to the same dialog type, then dismisses.
                deliverResult(mapOf("IpAddressAction" to true))
                dismiss()
            }
            else -> (view as SolleRelHistoryFragment).let {
                // Reloads history using the fragment's time range and node selection as read at
                // click time.
                it.viewModel.loadOutageHistory(it.selectedTimeRange, it.selectedNodeId)
            }
        }
    }
}
