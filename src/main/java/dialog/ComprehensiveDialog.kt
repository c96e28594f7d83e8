/*
 * Builds an alert dialog from the arguments that newInstance stores, and reports the tapped button
 * through the parent fragment manager's result API. The texts live in the arguments bundle, so a
 * dialog that the fragment manager re-creates rebuilds itself from the same values in
 * onCreateDialog. Every button that is present shares one callback. A listener must be registered
 * on the showing screen's fragment manager under the same request key to receive the result.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A message with up to three buttons; a button with no text is left out. The button tapped is sent
 * to the screen that showed the dialog under its request key ([RESULT_BUTTON]: [AlertDialog]'s
 * BUTTON_* value).
 */
class ComprehensiveDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val requestKey = args.getString(ARG_REQUEST_KEY).orEmpty()
        // The click listener passes `which`, the AlertDialog BUTTON_* constant, so tapping the
        // negative button sends BUTTON_NEGATIVE under RESULT_BUTTON.
        val onClick = { button: Int -> parentFragmentManager.setFragmentResult(requestKey, bundleOf(RESULT_BUTTON to button)) }
        return AlertDialog.Builder(requireContext()).apply {
            // When the title is null or empty, setTitle is never called and no title area is
            // shown.
            args.getString(ARG_TITLE)?.takeIf { it.isNotEmpty() }?.let(::setTitle)
            setMessage(args.getString(ARG_MESSAGE))
            // The same rule holds for each button. Passing empty neutral text gives a dialog with
            // only positive and negative buttons.
            args.getString(ARG_POSITIVE)?.takeIf { it.isNotEmpty() }?.let { setPositiveButton(it) { _, which -> onClick(which) } }
            args.getString(ARG_NEGATIVE)?.takeIf { it.isNotEmpty() }?.let { setNegativeButton(it) { _, which -> onClick(which) } }
            args.getString(ARG_NEUTRAL)?.takeIf { it.isNotEmpty() }?.let { setNeutralButton(it) { _, which -> onClick(which) } }
        }.create()
    }

    companion object {
        /**
         * This key is public because listeners read the button value under it.
         */
        const val RESULT_BUTTON = "RESULT_BUTTON"
        /**
         * The argument keys are private because only newInstance writes them and only
         * onCreateDialog reads them.
         */
        private const val ARG_REQUEST_KEY = "requestKey"
        private const val ARG_MESSAGE = "message"
        private const val ARG_TITLE = "title"
        private const val ARG_POSITIVE = "positiveButtonText"
        private const val ARG_NEGATIVE = "negativeButtonText"
        private const val ARG_NEUTRAL = "neutralButtonText"

        /**
         * All six texts are required. To leave out the title or a button, pass an empty string for
         * it.
         */
        fun newInstance(
            requestKey: String,
            message: String,
            title: String,
            positiveButtonText: String,
            negativeButtonText: String,
            neutralButtonText: String,
        ): ComprehensiveDialog = ComprehensiveDialog().apply {
            arguments = bundleOf(
                ARG_REQUEST_KEY to requestKey, ARG_MESSAGE to message, ARG_TITLE to title,
                ARG_POSITIVE to positiveButtonText, ARG_NEGATIVE to negativeButtonText, ARG_NEUTRAL to neutralButtonText
            )
        }
    }
}
