/*
 * Maps a case number to one click action on an untyped stored target. The targets range from
 * screens in authentication, onboarding and device details to a plain callback, a check box and
 * the ISP speed card. onClick casts the target to the type each case expects, and a mismatched
 * target throws ClassCastException.
 */
package app.ui

import addnodes.AddNodesContext
import android.view.View
import android.widget.CheckBox
import appanalytics.DeviceAnalyticsEvent
import appanalytics.OnboardingEvent
import authanalytics.AuthenticationAnalyticsEvent
import com.galdenix.authentication.ui.signin.EmailEntryAuthenticationFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.presentation.addnodes.AddNodesViewModel
import com.galdenix.node.onboarding.ui.addnodes.AddNodesFragment
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment
import com.galdenix.residential.ui.devicedetails.DeviceDetailsFragment
import com.galdenix.residential.ui.home.widgets.GuardEventFilterTabView
import com.galdenix.residential.ui.quarantine.SuspiciousActivityFragment
import com.galdenix.wifi.ui.isp.AutoCheckIspSpeedCard

// Runs the click handler selected by invocationCaseInt on the stored target.
class OnClickDispatcher(val view: Any, val invocationCaseInt: Int) : View.OnClickListener{
    /**
     * Suppresses the warning for case 5, where the target is cast to a function type whose
     * parameter type is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Cases 0 to 7 are explicit. Any other number treats the target as the ISP speed card and
        // passes it to onCardClicked, called on the card type rather than on an instance.
        when(invocationCaseInt){
            0 -> {
                val fragment = this.view as EmailEntryAuthenticationFragment
                fragment.analyticsReporter.report(AuthenticationAnalyticsEvent.SignIn.EmailEntry.BackClicked)
                fragment.viewModel.navigateBack()
            }
            1 -> {
                val fragment = this.view as AddNodesFragment
                globalAnalyticsReporter().report(
                    OnboardingEvent.NodeOnboarding.AddNodesClicked(fragment.analyticsEntryPoint, fragment.analyticsFlow)
                )
                // The fragment's navigation argument is converted by its mapper into the context
                // that starts adding nodes.
                val addNodesContext = fragment.addNodesContextMapper.convert(fragment.args.addNodesContext) as AddNodesContext
                val model: AddNodesViewModel = fragment.viewModel
                model.startAddNodes(addNodesContext)
            }
            2 -> {
                val fragment = this.view as BeldaVexFragment
                fragment.viewModel.onContinueClicked()
            }
            3 -> {
                val fragment = this.view as DeviceDetailsFragment
                // Here the action runs before the analytics report, the reverse of the order in
                // cases 0 and 1.
                fragment.viewModel.onActionClicked()
                fragment.analyticsReporter.report(DeviceAnalyticsEvent.DeviceDetails.ActionClicked)
            }
            4 -> {
                val tabView = this.view as GuardEventFilterTabView
                tabView.onTabClickListener.invoke()
            }
            5 -> {
                val listener = this.view as (View) -> Unit
                // This is the one case that forwards the clicked view instead of ignoring it.
                listener.invoke(view)
            }
            6 -> {
                val fragment = this.view as SuspiciousActivityFragment
                fragment.onActionButtonClicked()
            }
            7 -> {
                val checkBox = this.view as CheckBox
                // Each click flips the box's current checked state.
                checkBox.isChecked = !checkBox.isChecked
            }
            else -> AutoCheckIspSpeedCard.onCardClicked(this.view as AutoCheckIspSpeedCard)
        }
    }
}
