/*
 * Handles a person pick in the people list, or flips a weekday's selection in a weekday list and
 * redraws it.
 */
package app.listeners3

import android.view.View
import com.galdenix.residential.ui.people.adapter.PeopleAdapter
import com.galdenix.wifi.ui.freeze.actionsheet.adapter.WeekdayListAdapter
import people.model.DeviceOwnerItem
import weekday.model.WeekdayItem

// kind selects which of the click actions this listener performs.
class WeekdayClickListener(
    @JvmField val owner: Any,
    @JvmField val payload: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val adapter = owner as PeopleAdapter
                // Only Person items fit here; a Location item throws.
                val item = payload as DeviceOwnerItem.Person
                adapter.onPersonSelected.invoke(item.person)
            }
            else -> {
                val holder = owner as WeekdayListAdapter.ViewHolder
                val payload1 = payload as WeekdayItem
                // Weekday items that are not Selectable fail this cast with ClassCastException.
                val ploadd = payload1 as WeekdayItem.Selectable
                with(holder) {
                    // A selected day becomes unselected and vice versa.
                    ploadd.setSelected(!ploadd.isSelected())
                    // Rebinds every row, not only the toggled one.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
