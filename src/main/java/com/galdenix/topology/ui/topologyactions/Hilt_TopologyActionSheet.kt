package com.galdenix.topology.ui.topologyactions

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import app.actionsheet.item.ActionSheetItem
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.topology.presentation.topologyactions.viewmodel.TopologyActionsViewModel

/**
 * The topology actions sheet's base (in place of the generated one): the app's component fills
 * its injected fields and makes its view model; its items go one under another into its root view.
 */
abstract class Hilt_TopologyActionSheet : BaseActionSheet() {

    internal abstract val viewModel: TopologyActionsViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    /** The view model stops what it started for the view. */
    override fun onDestroyView() {
        viewModel.onFragmentDestroyView()
        super.onDestroyView()
    }

    /** Removes every item shown. */
    protected fun clearItems() = clearActionItems()

    /** Shows [items], in their order, below the ones shown. */
    protected fun updateItems(items: List<ActionSheetItem>) = addActionItems(items)
}
