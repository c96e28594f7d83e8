package com.galdenix.common.ui.contract.extension

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Shows a plain dialog over [fragment]'s screen with [title], [message] and an OK button. */
fun showDialog(fragment: Fragment, title: String, message: String): AlertDialog =
    AlertDialog.Builder(fragment.requireActivity())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
