package ui

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R

/** Makes the snackbars of the settings screens: a message with one action, shown by the caller. */
class SnackbarProvider {

    fun make(
        activity: Activity,
        anchor: View,
        @StringRes message: Int,
        @StringRes action: Int,
        listener: View.OnClickListener,
    ): Snackbar = Snackbar.make(anchor, activity.getString(message), Snackbar.LENGTH_LONG)
        .setAction(action, listener)

    /** A message alone, shown for [duration] (a Snackbar length). */
    fun make(activity: Activity, anchor: View, @StringRes message: Int, duration: Int): Snackbar =
        Snackbar.make(anchor, activity.getString(message), duration)

    /** As [make], from any context of the screen. */
    fun make(context: android.content.Context, anchor: View, @StringRes message: Int, duration: Int): Snackbar =
        Snackbar.make(anchor, context.getString(message), duration)

    /** A message alone, for [duration], from a screen that shows it itself. */
    fun makeSnackbar(activity: Activity, anchor: View, @StringRes message: Int, duration: Int): Snackbar =
        make(activity, anchor, message, duration)

    /** Shows that the last request failed. */
    fun showError(activity: Activity, anchor: View) =
        make(activity, anchor, R.string.error_unable_to_parse_error_message, Snackbar.LENGTH_LONG).show()

    /** Like [make], with the action in the error colour. */
    fun makeErrorSnackbar(
        activity: Activity,
        anchor: View,
        @StringRes message: Int,
        @StringRes action: Int,
        onAction: (View) -> Unit,
    ): Snackbar = make(activity, anchor, message, action) { onAction(it) }
        .setActionTextColor(ContextCompat.getColor(activity, R.color.sore))

    /** A message alone, for [duration]. */
    fun createSnackbar(context: android.content.Context, anchor: View, @StringRes message: Int, duration: Int): Snackbar =
        Snackbar.make(anchor, context.getString(message), duration)

    /** A written message alone, for [duration]. */
    fun createSnackbar(@Suppress("UNUSED_PARAMETER") context: android.content.Context, anchor: View, message: String, duration: Int): Snackbar =
        Snackbar.make(anchor, message, duration)

    /** Shows [message] for [durationMillis]. */
    fun showMessage(context: android.content.Context, anchor: View, @StringRes message: Int, durationMillis: Int) =
        Snackbar.make(anchor, context.getString(message), durationMillis).show()

    /** Tells that the phone has no connection, over [anchor]. */
    fun showNoConnection(context: android.content.Context?, anchor: View?) {
        if (context == null || anchor == null) return
        make(context, anchor, R.string.no_internet, Snackbar.LENGTH_LONG).show()
    }

    /** The text [message] with the action [action], which runs [onAction]. */
    fun createSnackbar(
        context: android.content.Context,
        anchor: View,
        @StringRes message: Int,
        @StringRes action: Int,
        onAction: (View) -> Unit,
    ): Snackbar = Snackbar.make(anchor, context.getString(message), Snackbar.LENGTH_INDEFINITE)
        .setAction(action) { onAction(it) }

    /** A written [message] (none given: the generic error) with the action [action]. */
    fun createMessageSnackbar(
        context: android.content.Context,
        anchor: View,
        message: String?,
        @StringRes action: Int,
        onAction: (View) -> Unit,
    ): Snackbar = Snackbar.make(anchor, message ?: context.getString(R.string.error_unable_to_parse_error_message), Snackbar.LENGTH_INDEFINITE)
        .setAction(action) { onAction(it) }

    /** The same as [createMessageSnackbar]. */
    fun createSnackbarWithMessage(
        context: android.content.Context,
        anchor: View,
        message: String?,
        @StringRes action: Int,
        onAction: (View) -> Unit,
    ): Snackbar = createMessageSnackbar(context, anchor, message, action, onAction)

    /** The text [message] with the action [action], which runs [onAction] (as [createSnackbar]). */
    fun create(
        context: android.content.Context,
        anchor: View,
        @StringRes message: Int,
        @StringRes action: Int,
        onAction: (View) -> Unit,
    ): Snackbar = createSnackbar(context, anchor, message, action, onAction)

    /** The text [message] with the action [action], which runs [onAction] (as [createSnackbar]). */
    fun show(
        context: android.content.Context,
        anchor: View,
        @StringRes message: Int,
        @StringRes action: Int,
        onAction: (View) -> Unit,
    ): Snackbar = createSnackbar(context, anchor, message, action, onAction)
}
