/*
 * Keeps one bound result card and one action listener, and fills the card from claim dialog
 * commands. bind and setActionListener may come in any order before render, since render reads
 * both when it runs. The buttons' lambdas read actionListener when clicked, so they call the
 * listener that is current at click time.
 */
package cq

import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.zenlafen.plume.iguana.R
import kn.ClaimAction
import kn.ClaimDialogCommand

/**
 * Shows claim results on the bound result card: scanning again, or the help about pods of another
 * household, go to the action listener.
 */
class StaggeredCardCoordinator {

    private var card: NodeScanResultCard? = null
    private var actionListener: (ClaimAction) -> Unit = {}

    fun bind(card: NodeScanResultCard) {
        this.card = card
    }

    fun setActionListener(listener: (ClaimAction) -> Unit) {
        actionListener = listener
    }

    fun render(command: ClaimDialogCommand) {
        // Before bind, render does nothing.
        val card = card ?: return
        val context = card.context
        // InvalidQrCode is the one case here: its info button asks for household help and its
        // confirm button starts a new scan.
        when (command) {
            ClaimDialogCommand.InvalidQrCode -> card.update(
                titleText = context.getString(R.string.unknown_exception_dialog_title),
                bodyText = context.getString(R.string.unknown_exception_dialog_description),
                infoText = context.getString(R.string.qr_code_claim_household_help),
                confirmButtonText = context.getString(R.string.qr_code_claim_scan_again),
                onInfoButtonClicked = { actionListener(ClaimAction.HouseholdHelp) },
                onConfirmationClicked = { actionListener(ClaimAction.ScanStarted) }
            )
        }
    }
}
