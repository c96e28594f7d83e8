/*
 * Links command output to the timeout fragment. Destinations go to the fragment's own handler, and
 * one specific dialog command becomes an error dialog shown on that fragment.
 */
package app.timeout

import app.command.DestinationCommandHandler
import app.dialog.DialogCommand
import app.navigation.PresentationDestination
import app.timeout.command.InvalidDeviceFreezeUpdateCommand
import app.ui.dialog.DialogHelper
import com.galdenix.wifi.ui.timeout.TimeoutFragment
import com.zenlafen.plume.iguana.R

internal class TimeoutCommandHandler(private val timeoutScreen: TimeoutFragment) :
    DestinationCommandHandler {
    override fun handleDestination(presentationDestination: PresentationDestination) {
        timeoutScreen.onPresentationDestination(presentationDestination)
    }

    override fun handleDialogCommand(dialogCommand: DialogCommand) {
        // The command is compared by equality with that single instance. Every other dialog
        // command falls through and shows nothing.
        if (dialogCommand == InvalidDeviceFreezeUpdateCommand) {
            // Only a string resource id is passed, so the dialog holds just that message on the
            // given fragment.
            DialogHelper.showDialog(
                fragment = timeoutScreen,
                messageId = R.string.invalid_device_freeze_update_error_message
            )
        }
    }
}
