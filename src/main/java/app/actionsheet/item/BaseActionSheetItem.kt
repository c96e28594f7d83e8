/*
 * Holds a layout id and inflates that layout, attached, into whatever root view group it is given.
 */
package app.actionsheet.item

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import layouts.inflate

abstract class BaseActionSheetItem(
    @LayoutRes private val layoutId: Int
) : ActionSheetItem {

    @LayoutRes
    override fun getLayoutId(): Int = layoutId

    override fun inflateInto(root: ViewGroup) {
        root.inflate(getLayoutId(), true)
    }
}
