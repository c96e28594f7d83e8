/*
 * Routes a button click to one of several screens chosen by an integer actionType. It casts the
 * stored target to that screen's class, then calls its view model, dialog, view or analytics
 * reporter. Codes 0 through 8 each name one target type, and every other value falls to the else
 * branch, which expects an AddEditTelroRaFragment. The caller must pair each code with a target of
 * the matching class, or the as cast throws ClassCastException. No state is kept beyond the two
 * constructor values, and the clicked View argument is never read.
 */
package ui.navigation

import analytics.NodeOnboardingAnalyticsEvent
import analytics.PersonDetailsAnalyticsEvent
import android.view.View
import com.galdenix.authentication.ui.resetpassword.ResetPasswordConfirmationFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.node.onboarding.ui.cellularactivation.CellularActivationFragment
import com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment
import com.galdenix.outsidehomeprotection.ui.onboarding.JalroLioProtectionPermissionRationaleFragment
import com.galdenix.residential.ui.device.DeviceInternetSpeedFragment
import com.galdenix.residential.ui.home.HomeFragment
import com.galdenix.residential.ui.home.widgets.ContactSupportActionSheet
import com.galdenix.residential.ui.dralefen.AddWpa3SsidWithCaveatsDraleFenDialog
import com.galdenix.residential.ui.persondetails.widget.DeviceProfileInfoView
import com.galdenix.wifi.ui.settings.addeditportassignment.AddEditTelroRaFragment
import nodeprovider.NodeSetUpProvider
import outsidehomeprotectionanalytics.JalroLioProtectionAnalyticsEvent
import telrora.TelroRaEvent
import resetpassword.ResetPasswordConfirmationEvent

/**
 * Click listener shared by several screens; [actionType] selects the screen that [target] belongs to.
 */
class ActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // Code 0 sends the ResetPasswordConfirmationEvent object itself to the view model,
                // with no payload.
                val fragment = target as ResetPasswordConfirmationFragment
                fragment.viewModel.notify(ResetPasswordConfirmationEvent)
            }
            1 -> {
                val dialog = target as MaterialStaticDialog
                // The positive value reaches the caller twice, first through resultListener and
                // then as a keyed result map, and the dialog is dismissed only after both are
                // sent.
                dialog.resultListener.invoke(dialog.positiveResultValue)
                dialog.sendResult(mapOf("DIALOG_POSITIVE_RESULT_VALUE" to dialog.positiveResultValue))
                dialog.dismiss()
            }
            2 -> (target as CellularActivationFragment).viewModel.onActivateClicked()
            3 -> {
                val fragment = target as SelectNodeSetUpProviderFragment
                // The ProviderChosen event goes through the global reporter before the view model
                // is told of the fixed ServiceProvider choice.
                globalAnalyticsReporter().report(NodeOnboardingAnalyticsEvent.SelectProvider.ProviderChosen)
                fragment.viewModel.onProviderSelected(NodeSetUpProvider.ServiceProvider)
            }
            4 -> {
                val fragment = target as JalroLioProtectionPermissionRationaleFragment
                // The Dismissed action is reported first, and only then does the view model
                // navigate back.
                fragment.analyticsReporter.report(
                    JalroLioProtectionAnalyticsEvent.Onboarding.PermissionRationaleAction(
                        JalroLioProtectionAnalyticsEvent.Onboarding.PermissionRationaleAction.Action.Dismissed
                    )
                )
                fragment.viewModel.navigateBack()
            }
            5 -> (target as DeviceInternetSpeedFragment).viewModel.onSpeedTestClicked()
            6 -> {
                val fragment = target as HomeFragment
                // Each click builds a new ContactSupportActionSheet and shows it in the fragment's
                // child fragment manager under a fixed tag.
                ContactSupportActionSheet().show(fragment.childFragmentManager, "contactSupportDialog")
            }
            7 -> (target as AddWpa3SsidWithCaveatsDraleFenDialog).viewModel.onAddNetworkClicked()
            8 -> {
                val view = target as DeviceProfileInfoView
                view.deviceProfileInfoCardActionListener.onDeviceProfileInfoCardClicked()
                // The card listener is called first and the Clicked event is reported afterwards,
                // the reverse of the report-then-act order used by codes 3 and 4.
                view.analyticsReporter.report(
                    PersonDetailsAnalyticsEvent.DeviceProfile.InfoCardAction(
                        PersonDetailsAnalyticsEvent.DeviceProfile.InfoCardAction.Action.Clicked
                    )
                )
            }
            else -> {
                val fragment = target as AddEditTelroRaFragment
                val model = fragment.viewModel
                // The name is read from the view's subtitle at click time, so EditName carries
                // whatever text is shown at that moment.
                val currentName = fragment.nameView.subtitle
                model.notify(TelroRaEvent.EditName(currentName))
            }
        }
    }

}
