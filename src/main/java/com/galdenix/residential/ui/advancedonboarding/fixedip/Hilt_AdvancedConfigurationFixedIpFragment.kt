package com.galdenix.residential.ui.advancedonboarding.fixedip

import android.content.Context
import app.AppComponentHolder
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpViewModel
import fixedipform.FixedIpPresentationModel
import presentation.DialogCommand

/**
 * The AdvancedConfigurationFixedIpFragment's base (in place of the generated one): the app's component fills its injected
 * fields when it attaches and makes its view model.
 */
abstract class Hilt_AdvancedConfigurationFixedIpFragment : BaseFragment<FixedIpPresentationModel, DialogCommand, AdvancedConfigurationFixedIpViewModel>() {

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
