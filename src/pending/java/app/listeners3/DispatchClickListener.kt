/*
 * Routes a view click to one of three handlers chosen by kind. The handlers are a device owner tap
 * in the people list, an item tap in an image grid, and unblocking a device on the timeout screen
 * with an analytics report.
 */
package app.listeners3

import analytics.event.TimeoutAnalyticsEvent
import android.view.View
import com.galdenix.residential.ui.people.adapter.PeopleAdapter
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.personatlocation.widget.ImageTitleAndStatusGridAdapter
import com.galdenix.wifi.ui.timeout.TimeoutFragment
import grid.model.ImageTitleAndStatusDataSource
import people.model.DeviceOwnerItem

// kind selects which of the click actions this listener performs.
class DispatchClickListener(
    @JvmField val owner: Any,
    @JvmField val payload: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            // Owner must be the tapped DeviceOwnerItem and payload its PeopleAdapter; any other
            // types throw ClassCastException.
            0 -> {
                val payload1 = owner as DeviceOwnerItem
                val event2 = payload as PeopleAdapter
                // Maps the list item onto a navigation argument; only a Person carries its person
                // along.
                val owner1 = when(payload1) {
                    is DeviceOwnerItem.Location -> DataContextNavigationArgument.DeviceOwner.Location
                    is DeviceOwnerItem.Person -> DataContextNavigationArgument.DeviceOwner.Person(payload1.person)
                }
                // Passes false as the flag, where NavigationClickListener passes true for the same
                // owner.
                event2.onDeviceOwnerClick.invoke(owner1, false)
            }
            1 -> {
                val holder = owner as ImageTitleAndStatusGridAdapter.ViewHolder
                val payload1 = payload as ImageTitleAndStatusDataSource
                holder.onItemClick.invoke(payload1)
            }
            else -> {
                // Every kind other than 0 and 1 lands here, for example kind 2; the payload is the
                // device's MAC address.
                val fragment = owner as TimeoutFragment
                val macAddress = payload as String
                fragment.getViewModel().deselectDevice(macAddress)
                val type = TimeoutAnalyticsEvent.Click.Action.Type.Unblock
                val category = TimeoutAnalyticsEvent.Category.Device
                fragment.getAnalyticsReporter()
                    .report(TimeoutAnalyticsEvent.Click.Action(category, type))
            }
        }
    }
}
