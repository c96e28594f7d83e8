/*
 * Uses the same dispatch scheme as the other click listener: a type code fixed at construction
 * selects the cast of the untyped target and the navigation or action run on click. The cases move
 * the magic-link screen to password entry with the same email and open the terms document with a
 * localized title and its display options. They also step from the debug cellular screen to
 * gateway switching, report and trigger the adapt action, or fire a list adapter's owner-click
 * callback. A target that doesn't match its type code fails the cast at click time.
 */
package app.magiclink

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import authanalytics.AuthenticationEvent
import com.galdenix.authentication.presentation.magiclink.viewmodel.MagicLinkAuthenticationViewModel
import com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyPolicyViewModel
import com.galdenix.authentication.ui.magiclink.MagicLinkAuthenticationFragment
import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyPolicyFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.DebugLteFragment
import com.galdenix.residential.ui.elritia.AdaptLteNetworkSettingsFragment
import com.galdenix.residential.ui.people.adapter.DeviceOwnerListAdapter
import com.zenlafen.plume.iguana.R
import lteanalytics.ElriTiaEvent
import magiclinknavigation.PasswordEntryDestination
import navigation.navigateSafely

class NavigationClickListener(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Types above 3, and any negative type, all reach the adapter branch.
        when (type) {
            0 -> {
                val fragment = target as MagicLinkAuthenticationFragment
                // This event carries no analytics context, unlike the send-link click in the other
                // listener.
                fragment.analyticsReporter.track(AuthenticationEvent.MagicLink.Click.UsePassword)
                val model: MagicLinkAuthenticationViewModel = fragment.viewModel
                val email = fragment.args.email
                // The view model is reset before the password destination is issued, and the email
                // was read from the arguments beforehand.
                model.reset()
                model.navigate(PasswordEntryDestination(email))
            }
            1 -> {
                val fragment = target as TermsAndPrivacyPolicyFragment
                val model: TermsAndPrivacyPolicyViewModel = fragment.viewModel
                val url = fragment.documentUrl
                // The title is resolved from the fragment's string resources, so it follows the
                // current locale.
                val title = fragment.getString(R.string.terms_and_conditions_title)
                model.openDocument(url, title, fragment.documentArgs.displayOptions())
            }
            // The action-only direction passes no arguments to the destination.
            2 -> (target as DebugLteFragment).navigateSafely(
                ActionOnlyNavDirections(R.id.debugCellularOnboardingFragment_to_switchGatewayFragment)
            )
            3 -> {
                val fragment = target as AdaptLteNetworkSettingsFragment
                // The global reporter is used here, not a reporter held by the fragment.
                globalAnalyticsReporter().trackAction(ElriTiaEvent.Adapt.Button.Clicked)
                fragment.viewModel.onAdaptClicked()
            }
            else -> (target as DeviceOwnerListAdapter).onOwnerClicked.invoke()
        }
    }
}
