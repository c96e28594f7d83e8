/*
 * newInstance packs every text and code into the arguments bundle, and onCreateDialog reads them
 * back each time the dialog is built, so they outlast the fragment being recreated. The listener
 * lives only in a field, so after recreation it stays null until setOnResultListener is called
 * again, while the fragment result still reaches the parent fragment manager.
 */
package alert

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import dialog.BaseDialogFragment

/**
 * A title, a message and two buttons. The positive button answers positiveButtonResult to the
 * result listener, and as the fragment result under requestCode; the negative one only closes the
 * dialog.
 */
class AlertDialogFragment : BaseDialogFragment() {

    private var onResult: ((String) -> Unit)? = null

    fun setOnResultListener(listener: (String) -> Unit) {
        onResult = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment was made without newInstance, as no arguments bundle is then set.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_POSITIVE_TEXT)) { _, _ ->
                val result = args.getString(ARG_POSITIVE_RESULT).orEmpty()
                // The fragment result goes out before the listener runs; a missing request code or
                // result becomes an empty string.
                parentFragmentManager.setFragmentResult(args.getString(ARG_REQUEST_CODE).orEmpty(), bundleOf(RESULT to result))
                onResult?.invoke(result)
            }
            .setNegativeButton(args.getString(ARG_NEGATIVE_TEXT), null)
            .create()
    }

    companion object {
        /**
         * Public, so that whoever listens under the request code reads the answer under this key.
         */
        const val RESULT = "result"
        private const val ARG_REQUEST_CODE = "requestCode"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE_TEXT = "positiveButtonText"
        private const val ARG_POSITIVE_RESULT = "positiveButtonResult"
        private const val ARG_NEGATIVE_TEXT = "negativeButtonText"

        fun newInstance(
            requestCode: String,
            title: String,
            message: String,
            positiveButtonText: String,
            positiveButtonResult: String,
            negativeButtonText: String,
        ): AlertDialogFragment = AlertDialogFragment().apply {
            arguments = bundleOf(
                ARG_REQUEST_CODE to requestCode,
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_POSITIVE_TEXT to positiveButtonText,
                ARG_POSITIVE_RESULT to positiveButtonResult,
                ARG_NEGATIVE_TEXT to negativeButtonText,
            )
        }
    }
}
