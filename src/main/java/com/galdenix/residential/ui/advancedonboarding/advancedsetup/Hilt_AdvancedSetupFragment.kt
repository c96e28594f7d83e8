package com.galdenix.residential.ui.advancedonboarding.advancedsetup

import android.content.Context
import app.AppComponentHolder
import com.galdenix.common.ui.core.base.BaseFragment
import advancedsetupstate.AdvancedSetupViewState
import com.galdenix.node.onboarding.presentation.advancedsetup.AdvancedSetupViewModel
import presentation.DialogCommand

/**
 * The AdvancedSetupFragment's base (in place of the generated one): the app's component fills its injected
 * fields when it attaches and makes its view model.
 */
abstract class Hilt_AdvancedSetupFragment : BaseFragment<AdvancedSetupViewState, DialogCommand, AdvancedSetupViewModel>() {

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
