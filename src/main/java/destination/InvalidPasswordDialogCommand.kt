package destination

import presentation.DialogCommand

/** The cloud refused the password: show the try-again / reset-password dialog. */
object InvalidPasswordDialogCommand : DialogCommand()
