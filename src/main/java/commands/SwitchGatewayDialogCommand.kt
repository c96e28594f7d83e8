package commands

import presentation.DialogCommand

/** The dialogs of the switch-to-gateway screen. */
sealed class SwitchGatewayDialogCommand : DialogCommand() {
    object AreYouSure : SwitchGatewayDialogCommand()
}
