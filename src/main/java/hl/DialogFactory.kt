/*
 * A one-button alert dialog fragment whose texts, cancelability and request key all travel in its
 * arguments, so a recreated dialog keeps them. The positive button posts an empty result bundle to
 * the parent fragment manager under the request key, where a listener registered for that key
 * receives it.
 */
package hl

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A message with one button: the button closes it and sends an empty fragment result under the
 * request code to its parent.
 */
class DialogFactory : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The flag is set on the fragment, not on the AlertDialog, because a DialogFragment
        // applies its own flag to the dialog it shows. With false, Back and taps outside do not
        // close it.
        isCancelable = args.getBoolean(ARG_CANCELABLE)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_DESCRIPTION))
            .setPositiveButton(args.getString(ARG_BUTTON)) { _, _ ->
                parentFragmentManager.setFragmentResult(args.getString(ARG_REQUEST_CODE).orEmpty(), Bundle())
            }
            .create()
    }

    companion object {
        private const val ARG_REQUEST_CODE = "requestCode"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_BUTTON = "button"
        private const val ARG_CANCELABLE = "cancelable"

        fun newInstance(
            requestCode: String,
            title: String,
            description: String,
            buttonText: String,
            cancelable: Boolean = true
        ): DialogFactory = DialogFactory().apply {
            arguments = bundleOf(
                ARG_REQUEST_CODE to requestCode,
                ARG_TITLE to title,
                ARG_DESCRIPTION to description,
                ARG_BUTTON to buttonText,
                ARG_CANCELABLE to cancelable
            )
        }
    }
}
