package dialogs

import android.content.Context
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** Makes a text entry dialog whose field takes [inputType] (an InputType value). */
open class EditTextDialogBuilder(val context: Context, val inputType: Int)

/**
 * Shows a dialog with one text field: [titleId] over it, [buttonTextId] hands the text typed to
 * [onClick], [cancelButtonTextId] closes it.
 */
fun EditTextDialogBuilder.bindEditTextMaterialDialog(
    @StringRes titleId: Int,
    @StringRes buttonTextId: Int,
    @StringRes cancelButtonTextId: Int,
    onClick: (String) -> Unit,
): AlertDialog {
    val field = EditText(context).also { it.inputType = inputType }
    return AlertDialog.Builder(context)
        .setTitle(titleId)
        .setView(field)
        .setPositiveButton(buttonTextId) { _, _ -> onClick(field.text.toString()) }
        .setNegativeButton(cancelButtonTextId, null)
        .show()
}
