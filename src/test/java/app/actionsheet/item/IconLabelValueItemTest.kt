package app.actionsheet.item

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An action-sheet row with an icon, a label and its value: set on a row, it shows both texts and a tap runs its click. */
@RunWith(RobolectricTestRunner::class)
class IconLabelValueItemTest {

    @Test
    fun rowShowsLabelAndValueAndTapRunsTheClick() {
        var clicks = 0
        val item = IconLabelValueItem(
            label = "Devices assigned",
            iconResId = R.drawable.ic_action_sheet_item_chevron,
            secondaryLabel = "3 devices",
            onItemClicked = { clicks++ }
        )
        val row = ActionSheetItemView(RuntimeEnvironment.getApplication())

        row.setType(item)

        assertEquals("Devices assigned", row.findViewById<TextView>(R.id.action_sheet_item_label).text.toString())
        assertEquals("3 devices", row.findViewById<TextView>(R.id.action_sheet_item_secondary_label).text.toString())
        row.performClick()
        assertEquals(1, clicks)
    }
}
