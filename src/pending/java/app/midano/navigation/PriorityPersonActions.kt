/*
 * Handles person actions from the traffic boost priority screen by passing them to the fragment.
 * Clicks are first recorded with the fragment's analyticsReporter and then sent as navigation
 * commands to its viewModel; enabling or disabling a person only updates priority.
 */
package app.midano.navigation

import app.midano.analytics.MidaNoAnalyticsEvent
import app.midano.callback.PeopleAndDevicesPriorityCallBack
import app.midano.destination.MidaNoDestination
import app.midano.destination.MidaNoNavigationCommand
import com.galdenix.networktraffic.priority.ui.details.TrafficBoostPriorityFragment

class PriorityPersonActions(
    val fragment: TrafficBoostPriorityFragment
) : PeopleAndDevicesPriorityCallBack {

    /**
     * The analytics event is tracked before navigating, so it is recorded even if navigate throws.
     */
    override fun onPersonDetailsClicked(personId: String) {
        fragment.analyticsReporter.trackEvent(MidaNoAnalyticsEvent.PersonDetailsClicked)
        this.fragment.viewModel.navigate(
            MidaNoNavigationCommand(
                MidaNoDestination.PersonDetails(
                    personId
                )
            )
        )
    }

    /**
     * No analytics event is sent for priority changes.
     */
    override fun setPersonEnabled(personId: String, enabled: Boolean) {
        fragment.viewModel.updatePersonPriority(
            personId,
            enabled
        )
    }

    override fun onPersonDeviceClicked(personId: String, deviceId: String) {
        fragment.analyticsReporter.trackEvent(MidaNoAnalyticsEvent.PersonDeviceClicked)
        fragment.viewModel.navigate(
            MidaNoNavigationCommand(
                MidaNoDestination.DeviceDetails(
                    personId,
                    deviceId
                )
            )
        )
    }
}
