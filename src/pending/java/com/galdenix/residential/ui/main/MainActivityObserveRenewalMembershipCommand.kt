/*
 * Carries out membership renewal dialog commands on the activity. These commands start the billing
 * flow, show the purchase status, show or dismiss an activating-membership dialog, or show a
 * payment-details error dialog. The activating dialog is shown under one tag string and later
 * found again by that same string. The show branch and the dismiss branch must therefore keep that
 * tag identical. The in-app-purchases-not-needed command does nothing.
 */
package com.galdenix.residential.ui.main

import app.membership.analytics.AnalyticsEvent
import androidx.fragment.app.DialogFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.dialog.BaseDialog
import com.galdenix.residential.presentation.membership.MembershipRenewalDialogCommand
import com.galdenix.residential.ui.membership.ActivatingMembershipDialog
import com.galdenix.residential.ui.membership.initialsubscription.SubscriptionDetailsErrorDialog
import com.galdenix.residential.ui.membership.model.MembershipPurchaseStatusDataContext
import com.zenlafen.plume.iguana.R

internal class MainActivityObserveRenewalMembershipCommand(
    private val activity: MainActivity
) : (MembershipRenewalDialogCommand) -> Unit {

    override fun invoke(membershipRenewalDialogCommand: MembershipRenewalDialogCommand) {
        when (membershipRenewalDialogCommand) {
            is MembershipRenewalDialogCommand.LaunchInAppPurchasesDialogCommand -> {
                // The billing flow params come from the command and are launched against this
                // activity.
                activity.purchaseFlowLauncher.launchBillingFlow(
                    activity,
                    membershipRenewalDialogCommand.billingFlowParams
                )
            }
            is MembershipRenewalDialogCommand.MembershipPurchaseStatusDialogCommand -> {
                // isSuccessful selects which renewal outcome the status screen reports.
                activity.showMembershipPurchaseStatus(
                    MembershipPurchaseStatusDataContext.RenewMembership(
                        membershipRenewalDialogCommand.isSuccessful
                    )
                )
            }
            is MembershipRenewalDialogCommand.ActivatingMembershipDialogCommand -> {
                // The analytics event is reported before the dialog is created and shown.
                globalAnalyticsReporter.report(AnalyticsEvent.Membership.Renewal.ActivatingMembershipView)
                val activatingMembershipDialog = ActivatingMembershipDialog()
                // The request-code string passed here is the same text used as the fragment tag in
                // show below and in the dismiss lookup.
                activatingMembershipDialog.arguments = BaseDialog.createArguments(
                    "ACTIVATING_MEMBERSHIP_REQUEST_CODE",
                    R.layout.dialog_activating_membership,
                    false,
                    false,
                    horizontalPaddingRes = R.dimen.default_dialog_padding,
                    verticalPaddingRes = R.dimen.default_dialog_padding
                )
                // The dialog is set non-dismissible. The only removal in this class is the dismiss
                // command below.
                activatingMembershipDialog.setDismissible(false)
                activatingMembershipDialog.show(activity.supportFragmentManager, "ACTIVATING_MEMBERSHIP_REQUEST_CODE")
            }
            MembershipRenewalDialogCommand.DismissActivatingMembershipDialogCommand -> {
                // If no fragment has this tag, or the fragment is not a DialogFragment, nothing
                // happens.
                activity.supportFragmentManager.findFragmentByTag("ACTIVATING_MEMBERSHIP_REQUEST_CODE")?.let {
                    (it as? DialogFragment)?.dismiss()
                }
            }
            MembershipRenewalDialogCommand.InAppPurchasesNotNeededDialogCommand -> {
                // Do nothing
            }
            MembershipRenewalDialogCommand.SubscriptionServiceLevelUpdateTimeout -> {
                // A service-level update timeout reuses the purchase status screen with its own
                // data context.
                activity.showMembershipPurchaseStatus(MembershipPurchaseStatusDataContext.SubscriptionServiceLevelUpdate)
            }
            MembershipRenewalDialogCommand.UnableToRetrievePaymentDetails -> {
                // This error dialog uses a request code and a fragment tag that differ from each
                // other.
                SubscriptionDetailsErrorDialog.newInstance(
                    "MEMBERSHIP_PURCHASE_ERROR_REQUEST_CODE"
                ).show(activity.supportFragmentManager, "MEMBERSHIP_PURCHASE_ERROR_TAG")
            }
        }
    }
}
