/*
 * Runs one of eight actions on a view click, chosen by eventId. Ids 0 through 6 each expect a
 * particular fragment or card as target, and every other id treats target as a weekday list
 * adapter. Each branch casts target before use, so a mismatched target throws ClassCastException
 * when clicked. Branches ask a view model to navigate or sign up, hand an event to a card's
 * listener, open a link read from navigation arguments, or pass the selected days to the adapter's
 * callback. Only id 1 sends analytics, and only the fallback branch can end without doing
 * anything.
 */
package ui.click

import analyticsevents.SignupAnalyticsEvent
import android.view.View
import blockerscreenarguments.BlockerScreenArguments
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.authentication.ui.flexsso.SignInEnterPasswordFragment
import com.galdenix.authentication.ui.signup.SignupWithEmailPasswordFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.networktraffic.monitoring.ui.summary.widget.NetworkTrafficMonitoringSummaryCard
import com.galdenix.residential.ui.blockerscreen.BlockerScreenFragment
import com.galdenix.residential.ui.motion.summary.MotionDetectionDevicesSummaryCard
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardEvent
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardView
import com.galdenix.wifi.ui.cellular.widget.LteApnSettingsCardEvent
import com.galdenix.wifi.ui.cellular.widget.LteApnSettingsCardView
import com.galdenix.wifi.ui.freeze.actionsheet.adapter.WeekdayListAdapter
import links.openLink
import motioncardevents.DorviRenClicked
import networktrafficnavigation.NetworkTrafficDetailsDestination
import signup.SignupOption
import weekdays.WeekdayItem

/** Click listener shared by several screens; [eventId] selects the action run on [target]. */
public class EmailClickListener(public val target: Any, public val eventId: Int) :
        View.OnClickListener {
    override fun onClick(view: View) {
        when(eventId) {
            0 -> {
                val fragment = target as SignInEnterPasswordFragment
                // Reset-password navigation is seeded with the current email field text,
                // unvalidated.
                fragment.viewModel.navigate(
                SignInDestination.ResetPassword(
                fragment.emailInputField.text
                )
                )
            }
            1 -> {
                val fragment = target as SignupWithEmailPasswordFragment
                globalAnalyticsReporter().track(
                SignupAnalyticsEvent.ButtonClicked.WithAge
                )
                val passwordInputField = fragment.passwordInputField
                val ageInputField = fragment.ageInputField
                // Both validate calls run before signUp is entered, password first and then age,
                // because arguments are evaluated in order; signUp gets their results, not the raw
                // text.
                fragment.viewModel.signUp(
                SignupOption.WithAge,
                passwordInputField.validate(true),
                ageInputField.validate(false)
                )
            }
            2 -> {
                val fragment = target as NetworkTrafficMonitoringSummaryCard
                fragment.viewModel.navigate(
                NetworkTrafficDetailsDestination
                )
            }
            3 -> {
                val fragment = target as BlockerScreenFragment
                // The link comes from the fragment's lazily resolved navigation arguments, which
                // are resolved on this first access if nothing touched them earlier.
                val link = (fragment.navigationArgumentsLazy.value as BlockerScreenArguments).link
                val context = fragment.requireContext()
                openLink(
                context,
                link
                )
            }
            4 -> {
                val fragment = target as MotionDetectionDevicesSummaryCard
                fragment.cardEventListener.onCardEvent(
                DorviRenClicked
                )
            }
            5 -> {
                val fragment = target as AdaptPrimaryNetworkDetailsCardView
                // The current wifiPassword is read at click time and carried inside the event.
                fragment.cardEventListener.onCardEvent(
                AdaptPrimaryNetworkDetailsCardEvent.PasswordClicked(
                fragment.wifiPassword
                )
                )
            }
            6 -> {
                val fragment = target as LteApnSettingsCardView
                fragment.cardEventListener.onCardEvent(
                LteApnSettingsCardEvent.EditClicked
                )
            }
            else -> {
                val fragment = target as WeekdayListAdapter
                // enabledDays holds every Day entry of items, selected or not; other item kinds
                // are dropped.
                val enabledDays = fragment.items.filterIsInstance<WeekdayItem.Day>()
                val anyEnabled = enabledDays.any(WeekdayItem.Day::isSelected)
                // The callback fires only when at least one day is selected, and it gets just the
                // selected days in list order. Example: Mon (selected), a non-Day item, Tue, Wed
                // (selected) gives [Mon, Wed]; with none selected the callback is not called.
                if(anyEnabled) {
                    fragment.onDaysSelected.invoke(enabledDays.filter(WeekdayItem.Day::isSelected))
                }
            }
        }
    }
}
