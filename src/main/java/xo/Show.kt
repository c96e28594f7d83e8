package xo

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows an alert over this screen with a title, an optional message and one button, which runs
 * [okAction] and closes it.
 */
fun Fragment.show(
    @StringRes titleResId: Int,
    @StringRes messageResId: Int? = null,
    @StringRes okButtonTextResId: Int,
    okAction: () -> Unit = {}
): AlertDialog = AlertDialog.Builder(requireContext())
    .setTitle(titleResId)
    .apply { messageResId?.let { setMessage(it) } }
    .setPositiveButton(okButtonTextResId) { _, _ -> okAction() }
    .show()
