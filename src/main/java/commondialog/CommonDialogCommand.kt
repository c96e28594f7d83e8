package commondialog

import presentation.DialogCommand

/** Dialog commands that any screen shows the same way. */
sealed class CommonDialogCommand : DialogCommand() {
    /** A short message over the screen. */
    data class ShowMessage(val message: String) : CommonDialogCommand()

    /** A message in a dialog that the user closes. */
    data class ShowMessageDialog(val message: String) : CommonDialogCommand()
}
