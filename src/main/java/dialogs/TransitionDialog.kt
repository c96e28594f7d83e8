/*
 * Builds a two-button alert dialog that shows a layout from the arguments, and reports the chosen
 * button through the parent fragment manager. Both buttons send a result: false for the negative
 * button and true for the positive one, under the id given to newInstance. The listener registers
 * under that id and reads POSITIVE_RESULT.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A dialog that asks to confirm a change, with the caller's title, buttons and layout; the
 * answer goes to its opener as a fragment result under the dialog's id
 * ("DIALOG_POSITIVE_RESULT_VALUE": true for the positive button).
 */
class TransitionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val id = args.getString(KEY_ID).orEmpty()
        // This is a local function so that both buttons send under the same key and differ only in
        // the boolean.
        fun answer(positive: Boolean) = parentFragmentManager.setFragmentResult(id, bundleOf(POSITIVE_RESULT to positive))
        // This uses the framework AlertDialog, not the appcompat one.
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setView(args.getInt(KEY_LAYOUT))
            .setNegativeButton(args.getString(KEY_NEGATIVE)) { _, _ -> answer(false) }
            .setPositiveButton(args.getString(KEY_POSITIVE)) { _, _ -> answer(true) }
            .create()
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_TITLE = "title"
        private const val KEY_NEGATIVE = "negative"
        private const val KEY_POSITIVE = "positive"
        private const val KEY_LAYOUT = "layout"
        private const val KEY_REQUEST = "requestKey"
        /**
         * This key is public because listeners read the boolean under it.
         */
        const val POSITIVE_RESULT = "DIALOG_POSITIVE_RESULT_VALUE"

        /**
         * id becomes the request key the opener's listener must use.
         */
        fun newInstance(
            id: String,
            title: String,
            negativeButtonText: String,
            positiveButtonText: String,
            @LayoutRes customLayout: Int,
            requestKey: String
        ) = TransitionDialog().apply {
            arguments = bundleOf(
                KEY_ID to id, KEY_TITLE to title, KEY_NEGATIVE to negativeButtonText,
                KEY_POSITIVE to positiveButtonText, KEY_LAYOUT to customLayout, KEY_REQUEST to requestKey
            )
        }
    }
}
