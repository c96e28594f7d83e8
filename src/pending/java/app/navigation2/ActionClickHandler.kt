/*
 * Dispatches clicks for several unrelated screens through one listener: the integer type fixed at
 * construction picks the class that target is cast to and the action run on it, and the clicked
 * view itself is ignored. A type paired with a target of the wrong class fails with a
 * ClassCastException at click time rather than at construction.
 */
package app.navigation2

import addnodes.AddNodesContext
import analytics.AnalyticsEvents
import android.view.View
import androidx.core.os.bundleOf
import com.galdenix.authentication.ui.password.PasswordEntryAuthenticationFragment
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.networktraffic.priority.ui.details.widget.HomeSecurityBoostCardView
import com.galdenix.node.onboarding.presentation.alternatenodesetup.serialnumber.SerialNumberClaimViewModel
import com.galdenix.node.onboarding.ui.alternatenodesetup.serialnumber.SerialNumberClaimFragment
import com.galdenix.residential.ui.freeze.template.FreezeTemplatesFragment
import com.galdenix.residential.ui.settings.adapt.widget.WifiPasswordItemView
import com.galdenix.wifi.ui.quarantine.ShowSuspiciousHostsDialog
import freezetemplates.FreezeTemplatesAction

/**
 * Shared click listener; [type] selects which screen [target] belongs to and what the click does.
 */
class ActionClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View?) {
        // Types 0 to 5 are matched explicitly; any other value, negatives included, treats target
        // as a ShowSuspiciousHostsDialog and dismisses it.
        when (type) {
            0 -> {
                val fragment = target as PasswordEntryAuthenticationFragment
                fragment.analyticsReporter.trackEvent(
                    AnalyticsEvents.Authentication.PasswordEntry.BackClicked(fragment.analyticsContext)
                )
                fragment.viewModel.navigateBack()
            }
            1 -> {
                val dialog = target as BaseMessageDialog
                // The secondary action's result value is sent under
                // DIALOG_SECONDARY_ACTION_RESULT_VALUE before the dialog is dismissed.
                dialog.sendResult(
                    bundleOf("DIALOG_SECONDARY_ACTION_RESULT_VALUE" to dialog.dialogModel.secondaryActionResultValue)
                )
                dialog.dismiss()
            }
            2 -> HomeSecurityBoostCardView.onActionRequired(target as HomeSecurityBoostCardView)
            3 -> {
                val fragment = target as SerialNumberClaimFragment
                val viewModel: SerialNumberClaimViewModel = fragment.viewModel
                // The serial number is submitted without any whitespace
                val serialNumber = Regex("\\s").replace(fragment.serialNumberInput.text, "")
                // With the whitespace stripped, input such as "AB 12\t34" is claimed as "AB1234";
                // the args' add-nodes context is mapped to the presentation AddNodesContext, and
                // the cast fails if the mapper returns anything else.
                viewModel.claimNode(
                    serialNumber,
                    fragment.args.isOnboarding,
                    fragment.addNodesContextUiToPresentationMapper.map(fragment.args.addNodesContext) as AddNodesContext
                )
            }
            4 -> (target as FreezeTemplatesFragment).viewModel.navigate(FreezeTemplatesAction)
            5 -> (target as WifiPasswordItemView).onAction.invoke()
            else -> (target as ShowSuspiciousHostsDialog).dismiss()
        }
    }
}
