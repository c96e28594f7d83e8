package com.zenlafen.plume.ui.dialog

import app.AppComponentHolder
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment

/** The dialog that tells of a failed request: a title, the message and an OK button. */
object ErrorDialog {

    fun create(title: String, message: String): BlurredDialogFragment =
        BlurredDialogFragment.create(title, message, AppComponentHolder.InjectorHolder.getContext().getString(R.string.ok))
}
