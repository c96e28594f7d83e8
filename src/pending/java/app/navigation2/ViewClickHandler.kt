/*
 * Handles a third set of clicks for several of the same screens, again choosing target's class and
 * action from the construction-time type and ignoring the clicked view. It supplies the
 * alternative actions for those screens: switching to magic link, signing in, going back from
 * serial-number claiming, the primary action of the WPA3 dialog, and a second DebugLteFragment
 * route.
 */
package app.navigation2

import analytics.AnalyticsEvents
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.galdenix.authentication.ui.password.PasswordEntryAuthenticationFragment
import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyPolicyFragment
import com.galdenix.node.onboarding.ui.DebugLteFragment
import com.galdenix.node.onboarding.ui.alternatenodesetup.serialnumber.SerialNumberClaimFragment
import com.galdenix.residential.ui.torrenix.bottomsheet.GuardEventApplyFilterBottomSheet
import com.galdenix.residential.ui.dralefen.AddWpa3DraleFenDialog
import com.galdenix.wifi.ui.persondetails.widget.PersonDeviceListCollapsibleView
import com.zenlafen.plume.iguana.R
import navigation.FragmentNavigation
import dralefen.DraleFen
import presentation.destination.SwitchToMagicLinkPresentationDestination

/**
 * Shared click listener; [type] selects which screen [target] belongs to and what the click does.
 */
class ViewClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View?) {
        // Any type outside 0 to 5 passes target, cast to PersonDeviceListCollapsibleView, to that
        // class's onClicked.
        when (type) {
            0 -> {
                val fragment = target as PasswordEntryAuthenticationFragment
                // Unlike the back and forgot-password events, this analytics event carries no
                // analytics context.
                fragment.analyticsReporter.trackEvent(AnalyticsEvents.Authentication.PasswordEntry.SwitchToMagicLinkClicked)
                // The email from the screen's arguments is carried into the magic-link
                // destination.
                fragment.viewModel.navigate(SwitchToMagicLinkPresentationDestination(fragment.args.email))
            }
            1 -> {
                val fragment = target as TermsAndPrivacyPolicyFragment
                fragment.viewModel.onSignInClicked(fragment.args.source)
            }
            // Same DebugLteFragment as NavigationClickHandler type 2, but this action leads to
            // node-type selection.
            2 -> FragmentNavigation.navigate(
                target as DebugLteFragment,
                ActionOnlyNavDirections(R.id.debugLteFragment_to_selectNodeTypeFragment)
            )
            3 -> (target as SerialNumberClaimFragment).viewModel.navigateBack()
            4 -> (target as GuardEventApplyFilterBottomSheet).dismiss()
            5 -> (target as AddWpa3DraleFenDialog).viewModel
                .onPrimaryActionClicked(DraleFen.AddWpa3Network)
            else -> PersonDeviceListCollapsibleView.onClicked(target as PersonDeviceListCollapsibleView)
        }
    }
}
