package com.zenlafen.plume.util

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Makes the onboarding's snackbars: a message with one action, shown by the caller. */
object SnackbarHelper {

    fun create(context: Context, anchor: View, @StringRes message: Int, @StringRes action: Int, onAction: () -> Unit): Snackbar =
        ui.SnackbarProvider().createSnackbar(context, anchor, message, action) { onAction() }
}
