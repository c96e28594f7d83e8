package com.galdenix.node.onboarding.presentation.cardcoordinator

import presentation.DialogCommand

/** Which of the advanced setup's cards shows: the pods found, or why none can be offered. */
sealed class CardCoordinatorDialogCommand : DialogCommand() {
    object ShowPodCards : CardCoordinatorDialogCommand()
    data class ShowScanError(val reason: NodeScanError) : CardCoordinatorDialogCommand()
}

/** Why the advanced setup has no pod to offer. */
enum class NodeScanError { BluetoothUnsupported, NoPodFound, LoadFailed }

/** What the user chose on the scan error card. */
sealed class NodeScanResultDialogAction {
    object Retry : NodeScanResultDialogAction()
    object Cancel : NodeScanResultDialogAction()
    object ContactSupport : NodeScanResultDialogAction()
    object Continue : NodeScanResultDialogAction()
    object Dismiss : NodeScanResultDialogAction()
    object Skip : NodeScanResultDialogAction()
}
