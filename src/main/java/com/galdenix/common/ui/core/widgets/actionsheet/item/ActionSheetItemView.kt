/*
 * Shows one action-sheet item in a full-width row: setType clears the row, then has the item
 * inflate into it and bind to it.
 */
package com.galdenix.common.ui.core.widgets.actionsheet.item

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.actionsheet.item.ActionSheetItem

/** One row of an action sheet: it shows the item set with [setType]. */
class ActionSheetItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun setupView() {
        // Replaces any earlier layout params: full parent width, height wrapping the content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setType(item: ActionSheetItem) {
        // Clears the previous item's views so a reused row never stacks two items.
        removeAllViews()
        item.inflateInto(this)
        item.bind(this)
    }
}
