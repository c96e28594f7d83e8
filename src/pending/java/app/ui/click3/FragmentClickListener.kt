/*
 * Casts the held fragment to the type tied to actionId and runs that screen's click action. It can
 * post a terms result and navigate back, return a dialog result and dismiss, send a no-op
 * transition command, forward a button action to the dialog's view model, or simply dismiss. The
 * clicked view is ignored. The fragment passed in must match the type its actionId expects, or the
 * cast throws ClassCastException on the first click.
 */
package app.ui.click3

import android.view.View

import androidx.fragment.app.Fragment

import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyWebViewFragment
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.ui.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionFragment
import com.galdenix.residential.ui.dralefen.AddWpa3SsidWithCaveatsDraleFenDialog
import com.galdenix.wifi.ui.quarantine.UnquarantineActionDialog

import app.bundle.BundleFactory
import app.lte.transition.TransitionCommand
import app.dralefen.AddWpa3SsidWithCaveatsDraleFenPresentationAction

// Shared click listener; actionId selects which fragment's button handler runs.
class FragmentClickListener(
        private val fragment: Fragment,
        private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> (fragment as TermsAndPrivacyWebViewFragment).run {
                // The result goes to the parent fragment manager under a fixed key. It carries the
                // web view arguments' uiModel, and it is set before navigating back.
                parentFragmentManager.setFragmentResult(
                        "ACCEPTED_TERMS_AND_PRIVACY_POLICY_KEY",
                        BundleFactory.bundleOf(
                            "ACCEPTED_TERMS_AND_PRIVACY_POLICY_TITLE_KEY" to webViewArguments().uiModel
                        )
                )
                fragmentViewModel().navigateBack()
            }
            1 -> (fragment as BaseMessageDialog).run {
                // The tertiary action's result value is taken from the dialog arguments and set as
                // the result before the dialog is dismissed.
                setDialogResult(
                    BundleFactory.bundleOf(
                        "DIALOG_TERTIARY_ACTION_RESULT_VALUE" to dialogArguments().tertiaryActionResultValue
                    )
                )
                dismiss()
            }
            2 -> (fragment as RequiredLteNodeGatewayTransitionFragment).run {
                // This click only notifies the view model of NoOpCommand. No result is set and
                // nothing is dismissed.
                fragmentViewModel().notify(TransitionCommand.NoOpCommand)
            }
            3 -> (fragment as AddWpa3SsidWithCaveatsDraleFenDialog).run {
                viewModel.onAction(AddWpa3SsidWithCaveatsDraleFenPresentationAction.ButtonClicked)
            }
            else -> (fragment as UnquarantineActionDialog).run {
                dismiss()
            }
        }
    }
}
