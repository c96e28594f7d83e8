package app.actionsheet.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.zenlafen.plume.iguana.R

/** One item of an action sheet: its layout, inflated into the sheet's item view. */
interface ActionSheetItem {

    @LayoutRes
    fun getLayoutId(): Int

    fun inflateInto(root: ViewGroup)

    /** Fills the inflated item in [view]; an item that fills itself while inflating has nothing to bind. */
    fun bind(view: ActionSheetItemView) = Unit

    /** The locations that an account may choose, one row each ([adapter]), in one item. */
    class EntitledLocationItem(val adapter: RecyclerView.Adapter<*>) : ActionSheetItem {

        override fun getLayoutId(): Int = R.layout.view_action_sheet_item_entitled_locations

        override fun inflateInto(root: ViewGroup) {
            LayoutInflater.from(root.context).inflate(getLayoutId(), root, true)
            root.findViewById<RecyclerView>(R.id.entitled_location_list).apply {
                layoutManager = LinearLayoutManager(root.context)
                adapter = this@EntitledLocationItem.adapter
            }
        }
    }
}
