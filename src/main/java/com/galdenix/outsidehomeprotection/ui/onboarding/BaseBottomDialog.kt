package com.galdenix.outsidehomeprotection.ui.onboarding

import android.content.Context
import app.AppComponentHolder
import com.galdenix.residential.ui.smartthings.KotlinBottomSheetDialogFragment

/**
 * A bottom sheet of the onboarding that shows its layout; fully expanded when [isFullyExpanded].
 * The app's component fills its injected fields when it attaches.
 */
abstract class BaseBottomDialog : KotlinBottomSheetDialogFragment() {

    open val isFullyExpanded: Boolean = false

    override val isFullHeight: Boolean
        get() = isFullyExpanded

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
