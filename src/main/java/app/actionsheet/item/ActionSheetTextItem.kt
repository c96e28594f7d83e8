package app.actionsheet.item

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.zenlafen.plume.iguana.R

/** A line of text in an action sheet (its title): no icon and no click. */
class ActionSheetTextItem(
    private val title: String,
    @StyleRes
    private val titleAppearanceId: Int,
    @ColorRes
    private val titleColorId: Int
) : BaseActionSheetItem(R.layout.view_action_sheet_item_text) {

    /** The same line under the names the residential contact-support sheet gives it. */
    constructor(@StyleRes textStyle: Int, @ColorRes textColor: Int, text: String) : this(text, textStyle, textColor)

    /** A heading in [titleAppearanceId], in the items' usual colour (the guard events' remove sheet). */
    constructor(title: String, @StyleRes titleAppearanceId: Int) : this(title, titleAppearanceId, R.color.still_800)

    override fun bind(view: ActionSheetItemView) {
        view.findViewById<TextView>(R.id.action_sheet_item_label).apply {
            TextViewCompat.setTextAppearance(this, titleAppearanceId)
            setTextColor(ContextCompat.getColor(view.context, titleColorId))
            text = title
        }
    }
}
