/*
 * Switches the advanced setup between its pod list and its scan error card. bind must be called
 * first: it keeps both views and routes the error card's actions to the screen. handleCommand then
 * shows one card and hides the other.
 */
package advancedsetupui

import android.view.View
import com.galdenix.node.onboarding.presentation.cardcoordinator.CardCoordinatorDialogCommand
import com.galdenix.node.onboarding.presentation.cardcoordinator.NodeScanError
import com.galdenix.node.onboarding.presentation.cardcoordinator.NodeScanResultDialogAction
import com.galdenix.node.onboarding.ui.advancedsetup.AdvancedSetupPodCards
import com.galdenix.node.onboarding.ui.advancedsetup.NodeScanErrorCard
import com.zenlafen.plume.iguana.R

/**
 * Shows one of the advanced setup's two cards at a time: the pods found, or the scan error card
 * (why no pod can be offered, with its actions handed to the screen).
 */
class AdvancedSetupCardCoordinator {

    private var podCards: AdvancedSetupPodCards? = null
    private var errorCard: NodeScanErrorCard? = null

    fun bind(podCards: AdvancedSetupPodCards, errorCard: NodeScanErrorCard, onAction: (NodeScanResultDialogAction) -> Unit) {
        this.podCards = podCards
        this.errorCard = errorCard
        errorCard.setOnActionListener(onAction)
    }

    /**
     * Before bind is called, both cards are null and this call changes nothing.
     */
    fun handleCommand(command: CardCoordinatorDialogCommand) {
        // Any command other than ShowScanError shows the pod cards and hides the error card.
        val isError = command is CardCoordinatorDialogCommand.ShowScanError
        podCards?.visibility = if (isError) View.GONE else View.VISIBLE
        errorCard?.visibility = if (isError) View.VISIBLE else View.GONE
        if (command is CardCoordinatorDialogCommand.ShowScanError) {
            errorCard?.setMessage(
                when (command.reason) {
                    NodeScanError.BluetoothUnsupported -> R.string.advanced_setup_bluetooth_unsupported
                    NodeScanError.NoPodFound -> R.string.advanced_setup_no_pod_found
                    NodeScanError.LoadFailed -> R.string.advanced_setup_pods_not_loaded
                }
            )
        }
    }
}
