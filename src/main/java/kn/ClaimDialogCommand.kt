package kn

import presentation.DialogCommand

/** The claim results that a claim screen shows. */
sealed class ClaimDialogCommand : DialogCommand() {
    object InvalidQrCode : ClaimDialogCommand()
}
