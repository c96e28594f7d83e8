package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A dialog that asks the user to confirm: a title, an optional layout of its own under it, and a
 * negative and a positive button. The positive button sends the fragment result
 * `DIALOG_POSITIVE_RESULT_VALUE` = resultTag to its parent under the dialog's tag (the request
 * key); the negative button only closes it. A tap outside closes it only when dismissClickOutside.
 */
class ConfirmationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val requestKey = args.getString(ARG_TAG).orEmpty()
        val resultTag = args.getString(ARG_RESULT_TAG).orEmpty()
        isCancelable = args.getBoolean(ARG_DISMISS_CLICK_OUTSIDE)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .apply {
                val layoutId = args.getInt(ARG_LAYOUT)
                if (layoutId != 0) setView(layoutId)
            }
            .setNegativeButton(args.getString(ARG_NEGATIVE)) { _, _ -> dismiss() }
            .setPositiveButton(args.getString(ARG_POSITIVE)) { _, _ ->
                parentFragmentManager.setFragmentResult(requestKey, bundleOf(POSITIVE_RESULT_VALUE to resultTag))
            }
            .create()
    }

    companion object {
        const val POSITIVE_RESULT_VALUE = "DIALOG_POSITIVE_RESULT_VALUE"
        private const val ARG_TAG = "tag"
        private const val ARG_TITLE = "title"
        private const val ARG_DISMISS_CLICK_OUTSIDE = "dismissClickOutside"
        private const val ARG_NEGATIVE = "negativeButtonLabel"
        private const val ARG_POSITIVE = "positiveButtonLabel"
        private const val ARG_LAYOUT = "customViewResId"
        private const val ARG_RESULT_TAG = "resultTag"

        fun newInstance(
            tag: String,
            title: String,
            dismissClickOutside: Boolean,
            negativeButtonLabel: String,
            positiveButtonLabel: String,
            @LayoutRes customViewResId: Int = 0,
            resultTag: String
        ): ConfirmationDialog = ConfirmationDialog().apply {
            arguments = bundleOf(
                ARG_TAG to tag,
                ARG_TITLE to title,
                ARG_DISMISS_CLICK_OUTSIDE to dismissClickOutside,
                ARG_NEGATIVE to negativeButtonLabel,
                ARG_POSITIVE to positiveButtonLabel,
                ARG_LAYOUT to customViewResId,
                ARG_RESULT_TAG to resultTag
            )
        }
    }
}
