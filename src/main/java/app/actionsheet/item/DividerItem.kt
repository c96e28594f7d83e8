/*
 * A row that binds nothing to its view, so only its layout id, which defaults to the divider
 * layout, decides what it shows, its equality, its hash and its text form.
 */
package app.actionsheet.item

import androidx.annotation.LayoutRes
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.zenlafen.plume.iguana.R

class DividerItem(
    @LayoutRes
    private val layoutId: Int = R.layout.view_action_sheet_item_divider
) : BaseActionSheetItem(layoutId) {

    override fun bind(view: ActionSheetItemView) = Unit

    @LayoutRes
    override fun getLayoutId(): Int = layoutId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerItem) return false

        return layoutId == other.layoutId
    }

    override fun hashCode(): Int = layoutId.hashCode()

    override fun toString(): String = "Divider(layout=$layoutId)"
}
