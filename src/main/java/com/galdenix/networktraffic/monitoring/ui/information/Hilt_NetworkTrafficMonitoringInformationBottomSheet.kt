package com.galdenix.networktraffic.monitoring.ui.information

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The information sheet's base (in place of the generated one): the app's component fills its
 * injected fields when it attaches and makes its view model.
 */
abstract class Hilt_NetworkTrafficMonitoringInformationBottomSheet : BottomSheetDialogFragment() {

    abstract val viewModel: BaseViewModel<*, *>

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
