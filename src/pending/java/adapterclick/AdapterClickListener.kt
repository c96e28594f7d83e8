/*
 * Forwards a view click to one of two adapter callbacks chosen by kind: 0 selects a stationary
 * device, and any other value reports a person.
 */
package adapterclick

import android.view.View
import com.galdenix.residential.ui.motion.adapter.AssignStationaryDevicesAdapter
import com.galdenix.residential.ui.motion.model.MotionDeviceUiModel
import com.galdenix.residential.ui.people.adapter.PeopleAdapter
import peoplelist.PeopleListItem

class AdapterClickListener(
    val target: Any,
    val item: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // target and item must match kind, because a mismatched pair makes these unchecked casts
        // throw ClassCastException at click time.
        when (kind) {
            0 -> {
                val adapter = target as AssignStationaryDevicesAdapter
                val device = item as MotionDeviceUiModel
                adapter.onDeviceSelected.invoke(device)
            }
            else -> {
                val adapter = target as PeopleAdapter
                val person = item as PeopleListItem.PersonItem
                adapter.onItemClick.invoke((person).person)
            }
        }
    }
}
