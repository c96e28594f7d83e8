/*
 * The dialog is built only from the arguments that newInstance stores, so it is rebuilt the same
 * after recreation; answers go back only as fragment results on the parent fragment manager.
 */
package sk

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A question with two buttons. Each sends a fragment result under the request code to its
 * parent: the positive one with `DIALOG_POSITIVE_RESULT_VALUE` = resultKey, the negative one
 * without it.
 */
class DialogFactory : DialogFragment() {

    /**
     * requireArguments throws if the dialog was made without newInstance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val requestCode = args.getString(ARG_REQUEST_CODE).orEmpty()
        // This is set on the fragment, not on the AlertDialog, so whether back or an outside tap
        // dismisses it follows the cancelable argument.
        isCancelable = args.getBoolean(ARG_CANCELABLE)
        // Only the two buttons post results: the negative one sends an empty bundle and the
        // positive one sends the result key under POSITIVE_RESULT_VALUE. A listener tells them
        // apart by whether that key is there, and a cancel posts nothing.
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_DESCRIPTION))
            .setNegativeButton(args.getString(ARG_NEGATIVE)) { _, _ ->
                parentFragmentManager.setFragmentResult(requestCode, Bundle())
            }
            .setPositiveButton(args.getString(ARG_POSITIVE)) { _, _ ->
                parentFragmentManager.setFragmentResult(
                    requestCode, bundleOf(POSITIVE_RESULT_VALUE to args.getString(ARG_RESULT_KEY))
                )
            }
            .create()
    }

    /**
     * Listeners look up POSITIVE_RESULT_VALUE in the result bundle; the other keys stay private to
     * the arguments.
     */
    companion object {
        const val POSITIVE_RESULT_VALUE = "DIALOG_POSITIVE_RESULT_VALUE"
        private const val ARG_REQUEST_CODE = "requestCode"
        private const val ARG_TITLE = "title"
        private const val ARG_CANCELABLE = "cancelable"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_NEGATIVE = "negative"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_RESULT_KEY = "resultKey"

        fun newInstance(
            requestCode: String,
            title: String,
            cancelable: Boolean,
            description: String,
            negativeButtonText: String,
            positiveButtonText: String,
            resultKey: String
        ): DialogFactory = DialogFactory().apply {
            arguments = bundleOf(
                ARG_REQUEST_CODE to requestCode,
                ARG_TITLE to title,
                ARG_CANCELABLE to cancelable,
                ARG_DESCRIPTION to description,
                ARG_NEGATIVE to negativeButtonText,
                ARG_POSITIVE to positiveButtonText,
                ARG_RESULT_KEY to resultKey
            )
        }
    }
}
