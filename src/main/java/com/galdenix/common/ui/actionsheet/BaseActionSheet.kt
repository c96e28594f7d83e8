package com.galdenix.common.ui.actionsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.actionsheet.item.ActionSheetItem
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R

/**
 * An action sheet that shows the items it is given, one under another (the guard-event
 * sheets, and the bases of the other action sheets).
 */
abstract class BaseActionSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.action_sheet_items, container, false)

    private val rootView: LinearLayout
        get() = requireView().findViewById(R.id.action_sheet_root_view)

    /** Removes every item shown. */
    protected fun clearActionItems() = rootView.removeAllViews()

    /** Adds [items] below the ones shown, in their order. */
    protected fun addActionItems(items: List<ActionSheetItem>) {
        items.forEach { item ->
            rootView.addView(ActionSheetItemView(requireContext()).apply {
                setupView()
                setType(item)
            })
        }
    }

    /** Shows [items], in their order, in place of the ones shown. */
    protected fun setActionTypes(items: List<ActionSheetItem>) {
        clearActionItems()
        addActionItems(items)
    }
}
