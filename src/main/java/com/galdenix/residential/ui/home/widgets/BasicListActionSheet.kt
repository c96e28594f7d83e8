package com.galdenix.residential.ui.home.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import app.actionsheet.item.ActionSheetItem
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R

/**
 * Part F (contact-support sheet, RS-7): a bottom sheet that lists its items one under another; the
 * app's component makes its view model.
 */
abstract class BasicListActionSheet : BottomSheetDialogFragment() {

    abstract val viewModel: ViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.action_sheet_items, container, false)

    private val rootView: LinearLayout
        get() = requireView().findViewById(R.id.action_sheet_root_view)

    /** Removes every item shown. */
    protected fun clearActionItems() = rootView.removeAllViews()

    /** Shows [items] below the ones shown, in their order. */
    protected fun setItems(items: List<ActionSheetItem>) {
        items.forEach { item ->
            rootView.addView(ActionSheetItemView(requireContext()).apply {
                setupView()
                setType(item)
            })
        }
    }

    protected fun dismissSheet() = dismiss()
}
