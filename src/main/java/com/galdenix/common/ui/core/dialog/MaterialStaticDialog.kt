/*
 * Texts and result strings live only in the arguments Bundle that newInstance writes, so they come
 * back when the fragment is re-created. resultListener is a plain field and is null on a
 * re-created instance; then taps and cancels report nothing. The positive button reports the
 * positive result. The negative button, a back press or a tap outside report the cancel result.
 */
package com.galdenix.common.ui.core.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A dialog of fixed texts with a positive and a negative button. Each button closes it and hands
 * its result string to [resultListener]; closing it otherwise hands the cancel result too.
 */
class MaterialStaticDialog : DialogFragment() {

    var resultListener: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A button tap dismisses the dialog rather than cancelling it, so onCancel does not run as
        // well and a result is reported once.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(DESCRIPTION))
            .setPositiveButton(args.getString(POSITIVE_TEXT)) { _, _ -> resultListener?.invoke(args.getString(POSITIVE_RESULT).orEmpty()) }
            .setNegativeButton(args.getString(NEGATIVE_TEXT)) { _, _ -> resultListener?.invoke(args.getString(CANCEL_RESULT).orEmpty()) }
            .create()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        // Runs for a back press or a tap outside. A missing cancel result is reported as an empty
        // string.
        resultListener?.invoke(requireArguments().getString(CANCEL_RESULT).orEmpty())
    }

    companion object {
        private const val REQUEST_CODE = "requestCode"
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val POSITIVE_TEXT = "positiveButtonText"
        private const val NEGATIVE_TEXT = "negativeButtonText"
        private const val POSITIVE_RESULT = "positiveResult"
        private const val CANCEL_RESULT = "cancelResult"

        /**
         * Builds the fragment through its no-argument constructor and puts every value in its
         * arguments, which the fragment manager restores.
         */
        fun newInstance(
            requestCode: String,
            title: String,
            description: String,
            positiveButtonText: String,
            negativeButtonText: String,
            positiveResult: String,
            cancelResult: String,
        ) = MaterialStaticDialog().apply {
            arguments = Bundle().apply {
                putString(REQUEST_CODE, requestCode)
                putString(TITLE, title)
                putString(DESCRIPTION, description)
                putString(POSITIVE_TEXT, positiveButtonText)
                putString(NEGATIVE_TEXT, negativeButtonText)
                putString(POSITIVE_RESULT, positiveResult)
                putString(CANCEL_RESULT, cancelResult)
            }
        }
    }
}
