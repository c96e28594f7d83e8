package com.galdenix.residential.ui.advancedonboarding

import android.content.Context
import app.AppComponentHolder
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.node.onboarding.presentation.advancedconfiguration.AdvancedSetupConfigurationViewModel
import presentation.DialogCommand

/**
 * The AdvancedSetupConfigurationFragment's base (in place of the generated one): the app's component fills its injected
 * fields when it attaches and makes its view model.
 */
abstract class Hilt_AdvancedSetupConfigurationFragment : BaseFragment<Unit, DialogCommand, AdvancedSetupConfigurationViewModel>() {

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
