package com.galdenix.residential.ui.advancedonboarding.advancedsetup

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import sk.BaseDialogFragment

/**
 * The applying dialog's base (in place of the generated one): the app's component fills its
 * injected fields when it attaches and makes its view model.
 */
abstract class Hilt_BluetoothPairingLoadingDialog : BaseDialogFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
