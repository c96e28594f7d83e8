package com.galdenix.residential.ui.advancedonboarding.fixedip

import android.content.Context
import app.AppComponentHolder
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputViewModel
import state.AdvancedConfigurationIpv4InputViewState
import state.IpAddressCommand

/**
 * The AdvancedConfigurationIpv4InputFragment's base (in place of the generated one): the app's component fills its injected
 * fields when it attaches and makes its view model.
 */
abstract class Hilt_AdvancedConfigurationIpv4InputFragment : BaseFragment<AdvancedConfigurationIpv4InputViewState, IpAddressCommand, AdvancedConfigurationIpv4InputViewModel>() {

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
