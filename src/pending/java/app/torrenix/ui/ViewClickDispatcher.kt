/*
 * Routes a single View.OnClickListener type to ten different screens. The integer fixed at
 * construction selects a when-branch, and that branch casts the stored target to a specific
 * fragment, dialog, card or sheet and runs its click behaviour. Each target must be paired with
 * the matching code, because every branch uses an unchecked as-cast and a mismatch throws
 * ClassCastException only when the click happens. Any code outside 0 to 8 falls through to the
 * AddEditBrareViaFragment branch.
 */
package app.torrenix.ui

import android.text.Editable
import android.view.View
import bundles.bundleFrom
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.torrenix.outsidehomeprotection.ui.outsidehomeprotection.JalroLioProtectionNotSetupDeviceFragment
import com.galdenix.flex.ui.employeelookup.EnterEmployeeEmailAddressFragment
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.AdvancedConfigurationVlanFragment
import com.galdenix.residential.ui.adapt.widget.NodesSummaryCard
import com.galdenix.residential.ui.devicelist.DeviceListFragment2
import com.galdenix.residential.ui.feedback.view.CustomUserFeedbackFragment
import com.galdenix.residential.ui.installnewpod.InstallNewPodDialog
import com.galdenix.residential.ui.membership.initialsubscription.SubscriptionDetailsErrorDialog
import com.galdenix.wifi.presentation.settings.brarevia.BrareViaEvent
import com.galdenix.wifi.ui.torrenix.hostaddresses.RemoveHostAddressActionSheet
import com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment
import membershipanalytics.MembershipAnalyticsEvent
import membershipanalyticsparams.MembershipAnalyticsParameter
import nodesanalytics.NodesAnalyticsEvent
import nodesanalytics.NodesAnalyticsScreen
import nodessummary.NodesSummaryClickAction
import outsidehomeprotectionanalytics.JalroLioProtectionAnalyticsEvent

// Shared click listener; clickAction selects which target's click handling runs.
class ViewClickDispatcher(
    private val target: Any,
    private val clickAction: Int
) : View.OnClickListener {

    /**
     * The clicked view v is ignored, so behaviour depends only on target and clickAction.
     */
    override fun onClick(v: View?) {
        when (clickAction) {
            // Reports the set-up click first, then asks the view model to set up the device whose
            // MAC address came in through the fragment's navigation args.
            0 -> {
                val fragment = target as JalroLioProtectionNotSetupDeviceFragment
                fragment.analyticsReporter.reportEvent(JalroLioProtectionAnalyticsEvent.NotSetupDevice.SetUpClicked)
                fragment.viewModel.setUpDevice(fragment.args.macAddress)
            }
            1 -> (target as EnterEmployeeEmailAddressFragment).viewModel.navigateBack()
            2 -> AdvancedConfigurationVlanFragment.handleViewClick(target as AdvancedConfigurationVlanFragment)
            3 -> {
                val card = target as NodesSummaryCard
                globalAnalyticsReporter().reportEvent(
                    NodesAnalyticsEvent.Summary.Card.Clicked(NodesAnalyticsScreen.Adapt)
                )
                card.sendAction(NodesSummaryClickAction)
            }
            4 -> (target as DeviceListFragment2).onClickAction.invoke()
            5 -> {
                val fragment = target as CustomUserFeedbackFragment
                val viewModel = fragment.viewModel
                val text: Editable = fragment.feedbackEditText.text
                // Whitespace is trimmed from both ends before submission, so an input of "  hi  "
                // is sent as "hi".
                viewModel.submitFeedback(text.trim().toString())
            }
            6 -> (target as InstallNewPodDialog).dialogViewModel.navigateBack()
            7 -> {
                val dialog = target as SubscriptionDetailsErrorDialog
                globalAnalyticsReporter().reportEvent(
                    MembershipAnalyticsEvent.Dialog.Closed(MembershipAnalyticsParameter.SubscriptionDetailsError)
                )
                // The close event is reported before the dialog is dismissed.
                dialog.dismiss()
            }
            8 -> {
                val sheet = target as RemoveHostAddressActionSheet
                // Posts a cancel flag as the sheet's result, then closes the sheet.
                sheet.sendResult(bundleFrom("HostAddressActionSheetDialogCancel" to true))
                sheet.closeSheet()
            }
            else -> {
                // Fallback for every other code, including negative numbers and numbers above 8.
                val fragment = target as AddEditBrareViaFragment
                val viewModel = fragment.viewModel
                val reservationId = fragment.reservationArgs.reservationId
                // With no reservation id the click does nothing; otherwise the view model is
                // notified for that reservation.
                if (reservationId != null) {
                    viewModel.notify(BrareViaEvent.ForReservation(reservationId))
                }
            }
        }
    }
}
