package dialog

import dialogs.EditTextDialogBuilder
import dialogs.bindEditTextMaterialDialog

/** The text entry dialog, under the name some screens call. */
fun EditTextDialogBuilder.showInputDialog(titleId: Int, buttonTextId: Int, cancelButtonTextId: Int, onClick: (String) -> Unit) =
    bindEditTextMaterialDialog(titleId, buttonTextId, cancelButtonTextId, onClick)
