package messages

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a snackbar on this view: [text] or, without it, [textRes]; with [actionText] it offers
 * [action]. [duration] is the Snackbar's (0 is LENGTH_LONG).
 */
fun View.showSnackbar(
    text: String? = null,
    @StringRes textRes: Int? = null,
    actionText: String? = null,
    action: (() -> Unit)? = null,
    duration: Int = Snackbar.LENGTH_LONG
) {
    val message = text ?: textRes?.let { context.getString(it) } ?: return
    val snackbar = Snackbar.make(this, message, duration)
    if (actionText != null && action != null) snackbar.setAction(actionText) { action() }
    snackbar.show()
}

/** Tells the user of a failure on this screen: [title] (if any) above [message]. */
fun Activity.showErrorMessage(title: String?, message: String?) {
    val text = listOfNotNull(title, message).joinToString("\n")
    if (text.isEmpty()) return
    findViewById<View>(android.R.id.content)?.showSnackbar(text = text)
}
