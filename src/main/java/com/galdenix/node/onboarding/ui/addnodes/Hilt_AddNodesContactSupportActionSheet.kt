package com.galdenix.node.onboarding.ui.addnodes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import app.actionsheet.item.ActionSheetItem
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R

/**
 * The add-nodes support sheet's base (in place of the generated one): the app's component makes
 * its view model; its items go one under another into the sheet's root view.
 */
abstract class Hilt_AddNodesContactSupportActionSheet : BottomSheetDialogFragment() {

    abstract val viewModel: AddNodesContactSupportViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.action_sheet_items, container, false)

    private val rootView: LinearLayout
        get() = requireView().findViewById(R.id.action_sheet_root_view)

    /** Removes every item shown. */
    protected fun clear() = rootView.removeAllViews()

    /** Adds [items] below the ones shown, in their order. */
    protected fun addItems(items: List<ActionSheetItem>) {
        items.forEach { item ->
            rootView.addView(ActionSheetItemView(requireContext()).apply {
                setupView()
                setType(item)
            })
        }
    }
}
