package dialogutils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows [message] in a dialog that the user closes with OK. */
fun showMessageDialog(context: Context, message: String): AlertDialog =
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
