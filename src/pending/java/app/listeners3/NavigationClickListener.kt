/*
 * Handles two clicks: a device owner tap in the people list, and blocking a device on the timeout
 * screen with a matching analytics report.
 */
package app.listeners3

import analytics.event.TimeoutAnalyticsEvent
import android.view.View
import com.galdenix.residential.ui.people.adapter.PeopleAdapter
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.timeout.TimeoutFragment
import people.model.DeviceOwnerItem

// kind selects which of the click actions this listener performs.
class NavigationClickListener(
    @JvmField val owner: Any,
    @JvmField val payload: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            // Same owner mapping as DispatchClickListener kind 0, except the flag passed is true.
            0 -> {
                val payload1 = owner as DeviceOwnerItem
                val event2 = payload as PeopleAdapter
                val owner1 = when(payload1) {
                    is DeviceOwnerItem.Location -> DataContextNavigationArgument.DeviceOwner.Location
                    is DeviceOwnerItem.Person -> DataContextNavigationArgument.DeviceOwner.Person(payload1.person)
                }
                event2.onDeviceOwnerClick.invoke(owner1, true)
            }
            else -> {
                // Any kind but 0 ends here; owner is the fragment and payload a MAC address
                // string.
                val fragment = owner as TimeoutFragment
                val macAddress = payload as String
                // The device is selected in the view model first, then the Block action is
                // reported under the Device category.
                fragment.getViewModel().selectDevice(macAddress)
                val type = TimeoutAnalyticsEvent.Click.Action.Type.Block
                val category = TimeoutAnalyticsEvent.Category.Device
                fragment.getAnalyticsReporter()
                    .report(TimeoutAnalyticsEvent.Click.Action(category, type))
            }
        }
    }
}
