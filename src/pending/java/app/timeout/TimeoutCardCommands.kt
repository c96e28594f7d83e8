/*
 * Passes each navigation destination straight to the card view and discards dialog commands, so no
 * dialog appears through this handler.
 */
package app.timeout

import app.command.DestinationCommandHandler
import app.dialog.DialogCommand
import app.navigation.PresentationDestination
import com.galdenix.wifi.ui.timeout.TimeoutCardView

class TimeoutCardCommands(private val view: TimeoutCardView) : DestinationCommandHandler {
    override fun handleDestination(presentationDestination: PresentationDestination) {
        view.onPresentationDestination(presentationDestination)
    }

    /**
     * Every dialog command, including any error command, has no effect here.
     */
    override fun handleDialogCommand(dialogCommand: DialogCommand) {
    }
}
