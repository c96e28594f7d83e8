package rk0

import presentation.DialogCommand

/** Asks the screen to close the soft keyboard. */
object HideKeyboardCommand : DialogCommand()
