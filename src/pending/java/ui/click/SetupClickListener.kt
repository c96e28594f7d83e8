/*
 * Runs one of eight actions on a view click, chosen by eventId. Ids 0 through 6 each expect a
 * specific fragment, card or view as target, and any other id expects a timeout fragment. Each
 * branch casts target before use, so a mismatched target throws ClassCastException when clicked.
 * Three branches report analytics: ids 1 and 5 through the global reporter before acting, and the
 * fallback through the fragment's own reporter after navigating. The others forward to a view
 * model, a card's event listener or a static handler on the view's class.
 */
package ui.click

import analytics.AdaptButton
import elrotix.AnalyticsEvent
import analyticsevents.SignupAnalyticsEvent
import analyticsevents.TimeoutAnalyticsEvent
import android.view.View
import com.galdenix.authentication.presentation.flex.sso.SsoWelcomeViewModel
import com.galdenix.authentication.ui.flexsso.SsoWelcomeFragment
import com.zenlafen.plume.presentation.onboarding.verifyemail.VerifyEmailFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.presentation.advancedsetupsupport.AdvancedSetupSupportNotification
import com.galdenix.node.onboarding.ui.advancedsetupsupport.AdvancedSetupSupportFragment
import com.galdenix.residential.ui.blockerscreen.BlockerScreenMigratedAccountFragment
import com.galdenix.residential.ui.motion.summary.MotionDetectionDevicesSummaryCard
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardEvent
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardView
import com.galdenix.wifi.ui.devicedetails.DeviceDetailsMoreInformationView
import com.galdenix.wifi.ui.timeout.TimeoutFragment
import motioncardevents.MotionInfoClicked
import ssonavigation.SsoSignInDestination
import timeoutnavigation.TimeoutDestination

/** Click listener shared by several screens; [eventId] selects the action run on [target]. */
public class SetupClickListener(public val target: Any, public val eventId: Int) :
        View.OnClickListener {
    override fun onClick(view: View) {
        when(eventId) {
            0 -> {
                // The view model is taken from the fragment's Lazy and cast, which resolves it on
                // first access.
                val fragment = target as SsoWelcomeFragment
                (fragment.viewModelLazy.value as SsoWelcomeViewModel).navigate(
                SsoSignInDestination
                )
            }
            1 -> {
                val fragment = target as VerifyEmailFragment
                globalAnalyticsReporter().track(
                SignupAnalyticsEvent.ButtonClicked.ResendEmail
                )
                // The address to resend to comes from the navigation arguments, not from any input
                // field.
                fragment.viewModel.resendEmail(
                fragment.navigationArguments.email
                )
            }
            2 -> {
                val fragment = target as AdvancedSetupSupportFragment
                // The phone number is whatever the phone view's tag holds, turned into text with
                // toString.
                fragment.viewModel.notify(
                AdvancedSetupSupportNotification.CallSupport(
                fragment.phoneNumberView.tag.toString()
                )
                )
            }
            3 -> {
                val fragment = target as BlockerScreenMigratedAccountFragment
                fragment.viewModel.proceed()
            }
            4 -> {
                val fragment = target as MotionDetectionDevicesSummaryCard
                fragment.cardEventListener.onCardEvent(
                MotionInfoClicked
                )
            }
            5 -> {
                val fragment = target as AdaptPrimaryNetworkDetailsCardView
                globalAnalyticsReporter().report(
                AnalyticsEvent.Settings.Adapt.ButtonClicked(
                AdaptButton.Share
                )
                )
                // ShareClicked carries both the name and the password, read from the card at click
                // time.
                fragment.cardEventListener.onCardEvent(
                AdaptPrimaryNetworkDetailsCardEvent.ShareClicked(
                fragment.wifiName,
                fragment.wifiPassword
                )
                )
            }
            6 -> {
                val fragment = target as DeviceDetailsMoreInformationView
                // Handling is delegated to a static method on the view's class, with the view
                // passed in.
                DeviceDetailsMoreInformationView.onMoreInformationClicked(fragment)
            }
            else -> {
                val fragment = target as TimeoutFragment
                // TimeoutDestination gets false then true; the analytics report follows the
                // navigation and records a Dismiss button on the Timeout screen.
                fragment.viewModel.navigate(
                TimeoutDestination(
                false,
                true
                )
                )
                fragment.analyticsReporter.reportEvent(
                TimeoutAnalyticsEvent.Action.ButtonClicked(
                TimeoutAnalyticsEvent.Screen.Timeout,
                TimeoutAnalyticsEvent.Action.ButtonClicked.Button.Dismiss
                )
                )
            }
        }
    }
}
