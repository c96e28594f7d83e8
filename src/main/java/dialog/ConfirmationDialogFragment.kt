/*
 * Builds a confirm/cancel alert dialog from an arguments bundle and reports a confirmation through
 * the parent fragment manager. newInstance stores the request code, the texts, the bundle key for
 * the result and whether the dialog can be cancelled. onCreateDialog reads these back each time
 * the dialog is created. The listener registers under requestCode and reads the boolean under
 * confirmationDialogResultKey; both are chosen by the caller.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Asks the user to confirm: a title, a description, a confirm and a cancel button. Confirming
 * sends the result `confirmationDialogResultKey` = true to the screen that showed it, under its
 * request code; cancelling only closes it.
 */
class ConfirmationDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // This is set on the DialogFragment itself, so back and a tap outside close the dialog
        // only when the caller passed true.
        isCancelable = args.getBoolean(ARG_CANCELABLE)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_DESCRIPTION))
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
            .setPositiveButton(args.getString(ARG_CONFIRM)) { _, _ ->
                parentFragmentManager.setFragmentResult(
                    args.getString(ARG_REQUEST_CODE).orEmpty(), bundleOf(args.getString(ARG_RESULT_KEY).orEmpty() to true)
                )
            }
            .create()
    }

    companion object {
        /**
         * These keys are private because only newInstance and onCreateDialog use them.
         */
        private const val ARG_REQUEST_CODE = "requestCode"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_CONFIRM = "actionConfirm"
        private const val ARG_RESULT_KEY = "confirmationDialogResultKey"
        private const val ARG_CANCELABLE = "isCancelable"

        fun newInstance(
            requestCode: String,
            title: String,
            description: String,
            actionConfirm: String,
            confirmationDialogResultKey: String,
            isCancelable: Boolean,
        ): ConfirmationDialogFragment = ConfirmationDialogFragment().apply {
            arguments = bundleOf(
                ARG_REQUEST_CODE to requestCode, ARG_TITLE to title, ARG_DESCRIPTION to description,
                ARG_CONFIRM to actionConfirm, ARG_RESULT_KEY to confirmationDialogResultKey, ARG_CANCELABLE to isCancelable
            )
        }
    }
}
