package com.galdenix.topology.ui.topologyactions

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
import com.galdenix.topology.presentation.topologyactions.viewmodel.TopologyActionsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R

/**
 * The topology actions sheet's base (in place of the generated one): the app's component fills
 * its injected fields and makes its view model; its items go one under another into its root view.
 */
abstract class Hilt_TopologyActionSheet : BottomSheetDialogFragment() {

    internal abstract val viewModel: TopologyActionsViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.action_sheet_items, container, false)

    /** The view model stops what it started for the view. */
    override fun onDestroyView() {
        viewModel.onFragmentDestroyView()
        super.onDestroyView()
    }

    private val rootView: LinearLayout
        get() = requireView().findViewById(R.id.action_sheet_root_view)

    /** Removes every item shown. */
    protected fun clearItems() = rootView.removeAllViews()

    /** Shows [items], in their order, below the ones shown. */
    protected fun updateItems(items: List<ActionSheetItem>) {
        items.forEach { item ->
            rootView.addView(ActionSheetItemView(requireContext()).apply {
                setupView()
                setType(item)
            })
        }
    }
}
