/*
 * Routes a click to one of several screens or widgets, chosen by an integer type. Each branch
 * casts the held target to the class it expects. Types 0 to 4 each pick their own branch, and
 * every other value falls to the network-mode branch.
 */
package ui.actions

import adapt.AdaptDestination
import android.view.View
import com.galdenix.authentication.ui.signup.SignupUserInfoFragment
import com.galdenix.networktraffic.monitoring.ui.details.widget.NetworkTrafficMonitoringDeviceAppsCard
import com.galdenix.residential.ui.launch.LaunchFragment
import com.galdenix.residential.ui.settings.adapt.widget.AdaptAccessZoneSettingsCardView
import com.galdenix.wifi.presentation.settings.networkmode.NetworkModeCommand
import com.galdenix.wifi.ui.node.widget.ConnectedDevicesCard
import com.galdenix.wifi.ui.settings.networkmode.NetworkModeFragment
import com.galdenix.wifi.domain.core.model.NetworkMode
import tracking.TrackingEvent

// The type selects which screen or widget the click belongs to.
class CardActionHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Each cast assumes the target matches the type, so a mismatched pair throws
            // ClassCastException at click time.
            0 -> (target as SignupUserInfoFragment).viewModel().navigateBack()
            1 -> {
                val card = target as NetworkTrafficMonitoringDeviceAppsCard
                // The expanded flag is toggled first, and the new value is then passed to
                // applyExpandedState.
                card.isExpanded = !card.isExpanded
                card.applyExpandedState(card.isExpanded)
            }
            2 -> {
                val fragment = target as LaunchFragment
                // The launch event is tracked before the view model handles the login click.
                fragment.eventTracker().track(TrackingEvent.Launch.LaunchEvent)
                fragment.viewModel().onLoginClicked()
            }
            3 -> {
                val card = target as AdaptAccessZoneSettingsCardView
                card.viewModel.navigate(AdaptDestination.PasswordNavigation(card.password()))
            }
            // Hands the card and the clicked view, which may be null, to onCardClicked called on
            // the ConnectedDevicesCard class; any other type then selects the network-mode option.
            4 -> ConnectedDevicesCard.onCardClicked(target as ConnectedDevicesCard, v)
            else -> (target as NetworkModeFragment).viewModel()
                .notify(NetworkModeCommand.ModeSelected(NetworkMode.NetworkModeOption))
        }
    }
}
