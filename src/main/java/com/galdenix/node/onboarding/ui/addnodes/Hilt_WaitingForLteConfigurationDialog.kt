package com.galdenix.node.onboarding.ui.addnodes

import android.content.Context
import app.AppComponentHolder
import com.galdenix.common.ui.core.dialog.BlurredDialogBase

/**
 * The LTE waiting dialog's base (in place of the generated one): the app's component fills its
 * injected fields when it attaches.
 */
abstract class Hilt_WaitingForLteConfigurationDialog : BlurredDialogBase() {

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
