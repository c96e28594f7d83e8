package com.galdenix.residential.ui.advancedonboarding.pppoe

import android.content.Context
import app.AppComponentHolder
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.AdvancedConfigurationPppoeViewModel
import pppoepresentation.AdvancedConfigurationPppoeViewState
import presentation.DialogCommand

/**
 * The AdvancedConfigurationPppoeFragment's base (in place of the generated one): the app's component fills its injected
 * fields when it attaches and makes its view model.
 */
abstract class Hilt_AdvancedConfigurationPppoeFragment : BaseFragment<AdvancedConfigurationPppoeViewState, DialogCommand, AdvancedConfigurationPppoeViewModel>() {

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
