package sz

import presentation.DialogCommand
import presentation.PresentationDestination

/** Carries out a [NodeAction]: a move to another screen or a dialog. */
interface NodeActionHandler {
    fun onNavigate(destination: PresentationDestination)
    fun onShowDialog(dialogCommand: DialogCommand)
}
