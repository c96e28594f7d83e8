/*
 * Translates settings dialog commands into calls on the settings options card. Show commands call
 * the card's matching method directly with the command's settings. Each Confirm...Overwrite
 * command is wrapped in the matching Overwrite...ForDevicesEvent and passed through handleEvent,
 * so overwrite confirmations go through the card's event path. Unlisted commands and all
 * presentation destinations are ignored.
 */
package app.ui.listeners3

import com.galdenix.torrenix.outsidehomeprotection.presentation.digitalsecuritysettings.TorreNixSettingsDialogCommand
import com.galdenix.torrenix.outsidehomeprotection.ui.digitalsecuritysettings.widgets.TorreNixSettingOptionsCardView
import commandhandler.DestinationCommandHandler
import destination.PresentationDestination
import dialogcommand.DialogCommand

class TorreNixCommandHandler(private val view: TorreNixSettingOptionsCardView) :
    DestinationCommandHandler {
    override fun handleDialogCommand(dialogCommand: DialogCommand) {
        // Each branch smart-casts the command, so its settings property has the type the target
        // method or event constructor takes. A new command type needs its own branch here, or it
        // falls into the empty else.
        when (dialogCommand) {
            is TorreNixSettingsDialogCommand.ShowPrivacyModeOptions -> view.showPrivacyModeOptions(dialogCommand.settings)
            is TorreNixSettingsDialogCommand.ConfirmContentAccessOverwrite -> view.handleEvent(OverwriteContentAccessForDevicesEvent(dialogCommand.settings))
            is TorreNixSettingsDialogCommand.ConfirmOnlineProtectionOverwrite -> view.handleEvent(OverwriteOnlineProtectionForDevicesEvent(dialogCommand.settings))
            is TorreNixSettingsDialogCommand.ShowEnableConfirmation -> view.showEnableConfirmation(dialogCommand.settings)
            is TorreNixSettingsDialogCommand.ShowDisableConfirmation -> view.showDisableConfirmation(dialogCommand.settings)
            is TorreNixSettingsDialogCommand.ConfirmIotProtectionOverwrite -> view.handleEvent(OverwriteIotProtectionForDevicesEvent(dialogCommand.settings))
            is TorreNixSettingsDialogCommand.ConfirmPrivacyModeOverwrite -> view.handleEvent(OverwritePrivacyModeForDevicesEvent(dialogCommand.settings))
            is TorreNixSettingsDialogCommand.ConfirmAdBlockingOverwrite -> view.handleEvent(OverwriteAdBlockingForDevicesEvent(dialogCommand.settings))
            else -> {
            }
        }
    }

    override fun onPresentationDestination(presentationDestination: PresentationDestination) {
    }
}
