package com.galdenix.node.onboarding.ui.addnodes

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import app.actionsheet.item.ActionSheetItem
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewModel

/**
 * The add-nodes support sheet's base (in place of the generated one): the app's component makes
 * its view model; its items go one under another into the sheet's root view.
 */
abstract class Hilt_AddNodesContactSupportActionSheet : BaseActionSheet() {

    abstract val viewModel: AddNodesContactSupportViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    /** Removes every item shown. */
    protected fun clear() = clearActionItems()

    /** Adds [items] below the ones shown, in their order. */
    protected fun addItems(items: List<ActionSheetItem>) = addActionItems(items)
}
