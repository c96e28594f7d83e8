package com.galdenix.residential.ui.feedback.view

import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import base.BaseFragment

/**
 * Base of the feedback thank-you screen: inflates [layoutId]; [navigateBack] leaves the screen.
 * The app's component fills the screen (no Hilt code is generated here).
 */
abstract class Hilt_SubmittedUserFeedbackFragment<VIEW_STATE : Any, DIALOG_COMMAND : Any> :
    BaseFragment<VIEW_STATE, DIALOG_COMMAND>() {

    @get:LayoutRes
    abstract val layoutId: Int

    /** Marks the screens of the feedback flow. */
    open val isFeedbackView: Boolean = false

    override val layout: Int
        get() = layoutId

    fun navigateBack() {
        findNavController().navigateUp()
    }
}
