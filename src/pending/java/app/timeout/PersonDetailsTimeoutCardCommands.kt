/*
 * Passes each navigation destination to the view's onNavigationCommand callback and ignores every
 * dialog command.
 */
package app.timeout

import app.command.DestinationCommandHandler
import app.dialog.DialogCommand
import app.navigation.PresentationDestination
import com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView

class PersonDetailsTimeoutCardCommands(private val view: PersonDetailsTimeoutCardView) :
    DestinationCommandHandler {
    override fun handleDestination(destination: PresentationDestination) {
        view.onNavigationCommand.invoke(destination)
    }

    /**
     * The body is empty, so any dialog command sent to this handler is dropped and nothing is
     * shown.
     */
    override fun handleDialogCommand(dialogCommand: DialogCommand) {
    }
}
