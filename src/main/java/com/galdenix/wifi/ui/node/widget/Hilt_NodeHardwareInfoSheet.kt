package com.galdenix.wifi.ui.node.widget

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import com.galdenix.residential.ui.smartthings.KotlinBottomSheetDialogFragment

/**
 * The node hardware sheet's base (in place of the generated one): the app's component fills its
 * injected fields and makes its view model.
 */
abstract class Hilt_NodeHardwareInfoSheet : KotlinBottomSheetDialogFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
