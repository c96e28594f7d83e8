package dialogs

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Plain alert dialogs over a screen: a title, a message, and a positive and a negative button. */
object AlertDialogs {

    /** Shows the dialog; the positive button runs [positiveClick], both buttons close it. */
    fun showAlertDialog(
        context: Fragment,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButton: Int,
        positiveClick: () -> Unit,
        @StringRes negativeButton: Int
    ): AlertDialog = AlertDialog.Builder(context.requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButton) { _, _ -> positiveClick() }
        .setNegativeButton(negativeButton, null)
        .show()
}

/** Shows an alert dialog over this screen (see [AlertDialogs.showAlertDialog]). */
fun Fragment.showAlertDialog(
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    @StringRes positiveButtonResId: Int,
    onPositiveButtonClick: () -> Unit,
    @StringRes negativeButtonResId: Int
): AlertDialog = AlertDialogs.showAlertDialog(
    this, titleResId, messageResId, positiveButtonResId, onPositiveButtonClick, negativeButtonResId
)
