package lp

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Asks the user to confirm: a title, a description, confirm and cancel buttons. Confirm runs
 * [onConfirm], cancel [onCancel]; [onDismiss] runs whenever the dialog goes away.
 */
class ConfirmationDialog(
    private val fragmentManager: FragmentManager,
    @StringRes private val title: Int,
    @StringRes private val description: Int,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit
) {

    fun show() {
        ConfirmationDialogFragment().apply {
            arguments = bundleOf(TITLE to title, DESCRIPTION to description)
            confirm = onConfirm
            cancel = onCancel
            dismissed = onDismiss
        }.show(fragmentManager, TAG)
    }

    /** The dialog itself; recreated without its callbacks, it just closes when answered. */
    class ConfirmationDialogFragment : DialogFragment() {
        var confirm: () -> Unit = {}
        var cancel: () -> Unit = {}
        var dismissed: () -> Unit = {}

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getInt(TITLE))
                .setMessage(requireArguments().getInt(DESCRIPTION))
                .setPositiveButton(android.R.string.ok) { _, _ -> confirm() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> cancel() }
                .create()

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            dismissed()
        }
    }

    private companion object {
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val TAG = "ConfirmationDialog"
    }
}
