package dialogextension

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Shows a dialog with a title, a description and two buttons; cancelling it runs [onCancel]. */
fun Fragment.showDialogWithTwoButtons(
    title: String,
    description: String,
    @StringRes positiveButtonText: Int,
    positiveButtonClick: () -> Unit,
    @StringRes negativeButtonText: Int,
    negativeButtonClick: () -> Unit,
    onCancel: () -> Unit,
): AlertDialog = AlertDialog.Builder(requireContext())
    .setTitle(title)
    .setMessage(description)
    .setPositiveButton(positiveButtonText) { _, _ -> positiveButtonClick() }
    .setNegativeButton(negativeButtonText) { _, _ -> negativeButtonClick() }
    .setOnCancelListener { onCancel() }
    .show()
