package com.galdenix.residential.ui.home.widgets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import app.actionsheet.item.ActionSheetItem
import com.galdenix.common.ui.actionsheet.BaseActionSheet

/**
 * A bottom sheet that lists its items one under another; the
 * app's component makes its view model.
 */
abstract class BasicListActionSheet : BaseActionSheet() {

    abstract val viewModel: ViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    /** Shows [items] below the ones shown, in their order. */
    protected fun setItems(items: List<ActionSheetItem>) = addActionItems(items)

    protected fun dismissSheet() = dismiss()
}
