/*
 * Reacts to dialog commands for the problem report card. Only a ReportSubmitted command is acted
 * on: it records a success analytics event and then shows a message dialog with an OK button.
 */
package app.ui.listeners3

import com.galdenix.torrenix.outsidehomeprotection.presentation.outsidehomeprotection.devicesettings.problemreport.ProblemReportDialogCommand
import com.galdenix.torrenix.outsidehomeprotection.ui.digitalsecuritysettings.widgets.JalroLioProtectionSubmitProblemReportCardView
import com.zenlafen.plume.iguana.R
import commandhandler.DestinationCommandHandler
import destination.PresentationDestination
import dialogcommand.DialogCommand
import dialogs.showDialog
import outsidehomeanalytics.JalroLioProtectionAnalyticsEvent

class SubmitProblemReportCommandHandler(
    private val view: JalroLioProtectionSubmitProblemReportCardView
) : DestinationCommandHandler {
    /**
     * Presentation destinations are ignored, so this handler only reacts to dialog commands.
     */
    override fun onPresentationDestination(presentationDestination: PresentationDestination) {
    }

    override fun handleDialogCommand(dialogCommand: DialogCommand) {
        // Any other dialog command, including other problem report commands, is silently ignored.
        if (dialogCommand is ProblemReportDialogCommand.ReportSubmitted) {
            view.analyticsReporter.trackEvent(JalroLioProtectionAnalyticsEvent.SubmitProblemReportResult.Success)
            view.showDialog(
                messageRes = R.string.outside_home_protection_submit_problem_success_message,
                positiveButtonTextRes = R.string.ok
            )
        }
    }
}
