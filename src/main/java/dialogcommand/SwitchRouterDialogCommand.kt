package dialogcommand

import presentation.DialogCommand

/** The dialogs of the switch-to-router screen. */
sealed class SwitchRouterDialogCommand : DialogCommand() {
    object LocalIpChangedDialogCommand : SwitchRouterDialogCommand()
    object AreYouSureDialogCommand : SwitchRouterDialogCommand()
}
