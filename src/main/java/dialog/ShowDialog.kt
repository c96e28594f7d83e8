/*
 * Passes the network traffic screens' parameter names through to dialogs.showDialog. That function
 * is imported under another name because it is also called showDialog, and calling it by that name
 * here would make this extension call itself.
 */
package dialog

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import dialogs.showDialog as showAlertDialog

/** The app's two-button dialog ([dialogs.showDialog]) under the names the network traffic screens give its parts. */
fun Fragment.showDialog(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @StringRes positiveButtonTextRes: Int,
    positiveButtonAction: () -> Unit,
    @ColorRes positiveButtonColorRes: Int,
    @StringRes negativeButtonTextRes: Int,
    isCancelable: Boolean
) {
    // The AlertDialog that is returned is dropped, so callers of this wrapper get Unit.
    showAlertDialog(
        title = titleRes,
        description = descriptionRes,
        confirmButton = positiveButtonTextRes,
        confirmButtonClickListener = positiveButtonAction,
        iconButtonColor = positiveButtonColorRes,
        cancelButton = negativeButtonTextRes,
        isCancelable = isCancelable
    )
}
