/*
 * Dispatches a click to one of four actions by an integer selector, using two objects whose
 * expected types depend on the selector. Mismatched objects make the casts throw
 * ClassCastException on click. Selector 1 toggles a person's access, selector 2 flips a weekday's
 * checked state and selector 3 copies text to the clipboard. Any value other than 0 to 2 takes the
 * clipboard branch.
 */
package app.ui.listeners

import android.content.ClipData
import android.view.View
import android.widget.TextView
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.galdenix.residential.ui.people.adapter.PeopleAdapter
import com.galdenix.wifi.ui.freeze.actionsheet.adapter.WeekdayListAdapter
import com.galdenix.wifi.ui.node.widget.NodeHardwareInfoSheet
import peoplelist.PeopleListItem
import weekday.WeekdayItem

/**
 * Click listener that runs one of several click actions, chosen by [functionSelector].
 */
class SwitchClickListener(
    private val view1 : Any, private val view2 : Any, private val functionSelector: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (functionSelector) {
            0 -> InAppMessageFullView.c(view1 as InAppMessageFullView, view2 as View, v)
            1 -> (view1 as PeopleAdapter).run {
                view2 as PeopleListItem.PersonItem
                onGrantAccessToggleClick(view2.person)
            }
            2 -> (view1 as WeekdayListAdapter.WeekdayViewHolder).run {
                view2 as WeekdayItem.Day
                // Flips the flag on the item itself, then notifyDataSetChanged rebinds all rows so
                // the new state is drawn.
                view2.setChecked(!view2.isChecked())
                adapter.notifyDataSetChanged()
            }
            else -> (view1 as NodeHardwareInfoSheet).run {
                view2 as TextView
                // Copies the TextView's current text as plain text under the label
                // "CLIPBOARD_COPY".
                clipboardManager.value.setPrimaryClip(ClipData.newPlainText("CLIPBOARD_COPY", view2.text))
            }
        }
    }
}
