package advancedsetupstate

import presentation.DialogCommand

/** A pod that the advanced setup offers to configure. */
data class AdvancedSetupPodCard(
    val nodeId: String,
    val name: String,
    val isConnected: Boolean,
)

/** The advanced setup's state: the pods found. */
data class AdvancedSetupViewState(
    val podCards: List<AdvancedSetupPodCard> = emptyList(),
)

/** What the advanced setup needs before it can look for pods. */
sealed class AdvancedSetupDialogCommand : DialogCommand() {
    object EnableBluetooth : AdvancedSetupDialogCommand()
    object RequestLocationPermission : AdvancedSetupDialogCommand()
}
