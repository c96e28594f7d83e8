package details

import presentation.DialogCommand

/** What the monitoring details show: the privacy-mode question, or a notification about a traffic classification. */
sealed class DetailsDialogCommand : DialogCommand() {
    object PrivacyOff : DetailsDialogCommand()
    data class Notification(val classification: String) : DetailsDialogCommand()
}
