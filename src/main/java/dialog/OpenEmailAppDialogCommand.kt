package dialog

import presentation.DialogCommand

/** Asks the screen to open the phone's mail app. */
object OpenEmailAppDialogCommand : DialogCommand()
