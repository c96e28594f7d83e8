package wifidialog

import presentation.DialogCommand

/** Asks the user to confirm the change of the network's key to [password]. */
data class EditPasswordDialogCommand(val password: String) : DialogCommand()
