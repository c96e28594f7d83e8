package wifidialog

import presentation.DialogCommand

/** Tells the user that the Wi-Fi password was saved. */
object PasswordSavedDialogCommand : DialogCommand()
