package pppoepresentation

import presentation.DialogCommand

/** The PPPoE screen's state: the login and password set so far, and whether they are being applied. */
data class AdvancedConfigurationPppoeViewState(
    val login: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
)

/** The PPPoE screen's entry dialogs. */
sealed class AdvancedConfigurationPppoeDialogCommand : DialogCommand() {
    object ChangeEmail : AdvancedConfigurationPppoeDialogCommand()
    object ChangePassword : AdvancedConfigurationPppoeDialogCommand()
}
