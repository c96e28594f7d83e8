package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import base.BaseFragment

/**
 * Base of the feedback screens: inflates [layoutResId], shows or hides the host's toolbar as
 * [isToolbarEnabled] says, and hands each state of the view model to [renderState].
 */
abstract class ToolbarMviFragment<VIEW_STATE : Any, DIALOG_COMMAND : Any> :
    BaseFragment<VIEW_STATE, DIALOG_COMMAND>() {

    @get:LayoutRes
    abstract val layoutResId: Int

    abstract val isToolbarEnabled: Boolean

    override val layout: Int
        get() = layoutResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            if (isToolbarEnabled) it.show() else it.hide()
        }
    }

    override fun renderViewState(viewState: VIEW_STATE) = renderState(viewState)

    open fun renderState(viewState: VIEW_STATE) = Unit
}
