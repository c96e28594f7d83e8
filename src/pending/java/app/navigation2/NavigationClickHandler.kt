/*
 * Routes clicks from sign-in, terms, node-onboarding and residential screens through one listener,
 * where the type given at construction decides which class target is cast to and what happens, and
 * the clicked view is not used. Several branches hand off to a view model or to
 * FragmentNavigation, while the two bottom-sheet branches send a result or dismiss themselves. A
 * mismatched type and target pair fails with a ClassCastException only when clicked.
 */
package app.navigation2

import addnodes.AddNodesContext
import analytics.AnalyticsEvents
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import com.galdenix.authentication.ui.password.PasswordEntryAuthenticationFragment
import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyPolicyFragment
import com.galdenix.node.onboarding.ui.DebugLteFragment
import com.galdenix.node.onboarding.ui.alternatenodesetup.serialnumber.SerialNumberClaimFragment
import com.galdenix.node.onboarding.ui.qrcodenodeclaiming.QrCodeClaimFragment
import com.galdenix.residential.presentation.elritia.ElriTiaState
import com.galdenix.residential.ui.connectionrequests.ApproveOrBlockAllDevicesActionSheet
import com.galdenix.residential.ui.torrenix.bottomsheet.GuardEventApplyFilterBottomSheet
import com.galdenix.residential.ui.elritia.ElriTiaFragment
import com.galdenix.residential.ui.dralefen.AddWpa3DraleFenDialog
import com.zenlafen.plume.iguana.R
import kotlin.jvm.functions.Function0
import navigation.FragmentNavigation
import dralefen.DraleFen
import nodesetup.AddNodesDestination
import presentation.destination.ForgotPasswordPresentationDestination

/**
 * Shared click listener; [type] selects which screen [target] belongs to and what the click does.
 */
class NavigationClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View?) {
        // Any type outside 0 to 8 treats target as a no-argument function; because of type erasure
        // the cast only checks that it is a Function0, not that it returns Unit.
        when (type) {
            0 -> {
                val fragment = target as PasswordEntryAuthenticationFragment
                fragment.analyticsReporter.trackEvent(
                    AnalyticsEvents.Authentication.PasswordEntry.ForgotPasswordClicked(fragment.analyticsContext)
                )
                // The email from the screen's own arguments is forwarded so the forgot-password
                // destination starts with it.
                fragment.viewModel.navigate(ForgotPasswordPresentationDestination(fragment.args.email))
            }
            1 -> {
                val fragment = target as TermsAndPrivacyPolicyFragment
                fragment.viewModel.onTermsOfServiceClicked(fragment.args.source)
            }
            // ActionOnlyNavDirections carries only the action id, so the cellular activation
            // screen receives no arguments.
            2 -> FragmentNavigation.navigate(
                target as DebugLteFragment,
                ActionOnlyNavDirections(R.id.debugCellularOnboardingFragment_to_cellularActivationFragment)
            )
            // Types 3 and 4 build the same AddNodesDestination from the serial-number and QR-code
            // claim screens, each mapping its own args' add-nodes context and passing the
            // onboarding and node-replacement flags through unchanged.
            3 -> {
                val fragment = target as SerialNumberClaimFragment
                val viewModel = fragment.viewModel
                val isOnboarding = fragment.args.isOnboarding
                val addNodesContext =
                    fragment.addNodesContextUiToPresentationMapper.map(fragment.args.addNodesContext) as AddNodesContext
                val isNodeReplacement = fragment.args.isNodeReplacement
                viewModel.navigate(AddNodesDestination(isOnboarding, addNodesContext, isNodeReplacement))
            }
            4 -> {
                val fragment = target as QrCodeClaimFragment
                val viewModel = fragment.viewModel
                val isOnboarding = fragment.args.isOnboarding
                val addNodesContext =
                    fragment.addNodesContextUiToPresentationMapper.map(fragment.args.addNodesContext) as AddNodesContext
                val isNodeReplacement = fragment.args.isNodeReplacement
                viewModel.navigate(AddNodesDestination(isOnboarding, addNodesContext, isNodeReplacement))
            }
            5 -> {
                val sheet = target as ApproveOrBlockAllDevicesActionSheet
                // The result bundle sets BLOCK_ACTION to true and is sent before the sheet is
                // dismissed.
                sheet.sendResult(bundleOf("BLOCK_ACTION" to true))
                sheet.dismiss()
            }
            6 -> (target as GuardEventApplyFilterBottomSheet).dismiss()
            7 -> (target as ElriTiaFragment).viewModel.notify(ElriTiaState.AddButtonClicked)
            8 -> (target as AddWpa3DraleFenDialog).viewModel
                .onSecondaryActionClicked(DraleFen.AddWpa3Network)
            else -> (target as Function0<Unit>).invoke()
        }
    }
}
