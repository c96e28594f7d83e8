package com.galdenix.residential.ui.advancedonboarding.vlan

import android.content.Context
import app.AppComponentHolder
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.AdvancedConfigurationVlanViewModel
import presentation.DialogCommand
import vlanpresentation.AdvancedConfigurationVlanViewState

/**
 * The AdvancedConfigurationVlanFragment's base (in place of the generated one): the app's component fills its injected
 * fields when it attaches and makes its view model.
 */
abstract class Hilt_AdvancedConfigurationVlanFragment : BaseFragment<AdvancedConfigurationVlanViewState, DialogCommand, AdvancedConfigurationVlanViewModel>() {

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
