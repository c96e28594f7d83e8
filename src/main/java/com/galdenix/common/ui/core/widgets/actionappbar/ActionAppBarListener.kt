package com.galdenix.common.ui.core.widgets.actionappbar

import com.galdenix.common.ui.core.widgets.ActionAppBar

/** The app bar's two taps as functions: back, and the action on the bar's right ([negativeAction]). */
class ActionAppBarListener(
    private val backAction: () -> Unit = {},
    private val negativeAction: () -> Unit = {},
) : ActionAppBar.AppBarListener {

    override fun onSaveClicked() = negativeAction()

    override fun onBackClicked() = backAction()
}
