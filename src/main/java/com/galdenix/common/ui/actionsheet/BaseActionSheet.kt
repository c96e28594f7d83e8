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
 * Part F (guard events, RS-35): an action sheet that shows the items it is given, one under
 * another, in place of those it showed.
 */
abstract class BaseActionSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.action_sheet_items, container, false)

    /** Shows [items], in their order, in place of the ones shown. */
    protected fun setActionTypes(items: List<ActionSheetItem>) {
        val rootView = requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view)
        rootView.removeAllViews()
        items.forEach { item ->
            rootView.addView(ActionSheetItemView(requireContext()).apply {
                setupView()
                setType(item)
            })
        }
    }
}
