/*
 * Runs one of nine actions on a view click, picked by the eventId fixed at construction. Ids 0
 * through 7 each expect one specific fragment, card, view or adapter as target, and any other id
 * treats target as a node hardware info sheet and dismisses it. Each branch casts target first, so
 * a target of the wrong type for its id throws ClassCastException on click. Most branches forward
 * to the target's view model or card event listener. Ids 1 and 5 also send an analytics event
 * before acting, and id 6 acts only after its input passes validation.
 */
package ui.click

import analytics.AdaptButton
import elrotix.AnalyticsEvent
import analyticsevents.SignupAnalyticsEvent
import android.view.View
import com.galdenix.authentication.ui.flexsso.SignInEnterPasswordFragment
import com.galdenix.authentication.ui.signup.SignupWithEmailPasswordFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.networktraffic.monitoring.ui.summary.widget.NetworkTrafficMonitoringSummaryCard
import com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NamePrimaryWifiViewModel
import com.galdenix.residential.ui.blockerscreen.BlockerScreenFragment
import com.galdenix.residential.ui.flex.networkssid.NetworkSsidCardView
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardEvent
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardView
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NamePrimaryWifiFragment
import com.galdenix.wifi.ui.freeze.actionsheet.adapter.WeekdayListAdapter
import com.galdenix.wifi.ui.node.widget.NodeHardwareInfoSheet
import primarynetworknavigation.NamePrimaryWifiDestination
import signup.SignupOption
import ssidcardevents.NetworkSsidClicked

/** Click listener shared by several screens; [eventId] selects the action run on [target]. */
public class ActionClickListener(public val target: Any, public val eventId: Int) :
        View.OnClickListener {
    override fun onClick(view: View) {
        when(eventId) {
            // Signs in with whatever the email and password fields hold; no validation runs on
            // this path.
            0 -> {
                val fragment = target as SignInEnterPasswordFragment
                fragment.viewModel.signIn(
                fragment.emailInputField.text,
                fragment.passwordInputField.text
                )
            }
            1 -> {
                val fragment = target as SignupWithEmailPasswordFragment
                globalAnalyticsReporter().track(
                SignupAnalyticsEvent.ButtonClicked.WithoutAge
                )
                // The age-based sign-up passes the age field's validate result here, but this path
                // passes a constant true; the password's validate(true) result is passed through
                // as computed.
                fragment.viewModel.signUp(
                SignupOption.WithoutAge,
                fragment.passwordInputField.validate(true),
                true
                )
            }
            2 -> {
                val fragment = target as NetworkTrafficMonitoringSummaryCard
                fragment.viewModel.refresh()
            }
            3 -> {
                val fragment = target as BlockerScreenFragment
                fragment.viewModel.retry()
            }
            4 -> {
                val fragment = target as NetworkSsidCardView
                fragment.cardEventListener.onCardEvent(
                NetworkSsidClicked
                )
            }
            5 -> {
                val fragment = target as AdaptPrimaryNetworkDetailsCardView
                // The analytics report is issued before the card event, so it goes out whatever
                // the listener then does.
                globalAnalyticsReporter().report(
                AnalyticsEvent.Settings.Adapt.ButtonClicked(
                AdaptButton.Edit
                )
                )
                fragment.cardEventListener.onCardEvent(
                AdaptPrimaryNetworkDetailsCardEvent.EditClicked
                )
            }
            6 -> {
                val fragment = target as NamePrimaryWifiFragment
                val inputField = fragment.wifiNameInputField
                // Invalid input ends the click with no effect; only after validation passes is the
                // view model resolved from its Lazy and cast.
                if(inputField.validate(true)) {
                    val model = fragment.viewModelLazy.value as NamePrimaryWifiViewModel
                    val text = fragment.wifiNameInputField.text
                    // CreatePassword receives the typed name first and the view state's current
                    // wifiName second.
                    model.navigate(
                    NamePrimaryWifiDestination.CreatePassword(
                    text,
                    model.currentViewState().wifiName
                    )
                    )
                }
            }
            7 -> {
                val fragment = target as WeekdayListAdapter
                fragment.onActionClicked.invoke()
            }
            else -> {
                // Any id outside 0 to 7 lands here, so an unexpected id fails the cast unless
                // target happens to be this sheet.
                val fragment = target as NodeHardwareInfoSheet
                fragment.dismiss()
            }
        }
    }
}
