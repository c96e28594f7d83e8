/*
 * Forwards a click to an adapter callback, passing either a person from the people list or a
 * device from a connected devices list.
 */
package app.listeners3

import android.view.View
import com.galdenix.residential.ui.people.adapter.PeopleAdapter
import com.galdenix.wifi.ui.node.widget.ConnectedDevicesRecyclerViewAdapter
import node.model.ConnectedDeviceItem
import people.model.DeviceOwnerItem

// kind selects which of the click actions this listener performs.
class PeopleOrDeviceClickListener(
    @JvmField val owner: Any,
    @JvmField val payload: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val adapter = owner as PeopleAdapter
                // Throws if the item is a Location rather than a Person.
                val item = payload as DeviceOwnerItem.Person
                adapter.onPersonClick.invoke(item.person)
            }
            else -> {
                // Every kind other than 0 takes this branch.
                val adapter = owner as ConnectedDevicesRecyclerViewAdapter
                val payload1 = payload as ConnectedDeviceItem
                adapter.onDeviceClick.invoke(payload1.device)
            }
        }
    }
}
