package dialogs

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Shows a dialog with a title, a description, a confirm button (drawn in [iconButtonColor]) that
 * runs [confirmButtonClickListener], and a cancel button; both buttons close it. Unless
 * [isCancelable], a tap outside or back does not close it.
 */
fun Fragment.showDialog(
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes confirmButton: Int,
    confirmButtonClickListener: () -> Unit,
    @ColorRes iconButtonColor: Int,
    @StringRes cancelButton: Int,
    isCancelable: Boolean
): AlertDialog = AlertDialog.Builder(requireContext())
    .setTitle(title)
    .setMessage(description)
    .setPositiveButton(confirmButton) { _, _ -> confirmButtonClickListener() }
    .setNegativeButton(cancelButton, null)
    .setCancelable(isCancelable)
    .show()
    .apply {
        getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, iconButtonColor))
    }
