package com.galdenix.networktraffic.priority.ui.enablenetworkawareness

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with a view model: the app's component fills the sheet's injected fields when it
 * attaches and makes its view model.
 */
abstract class AlphaDialogFragment<VIEW_MODEL : BaseViewModel<*, *>> : BottomSheetDialogFragment() {

    abstract val viewModel: VIEW_MODEL

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
