/*
 * Closed set of dialog commands: Empty, a contact-us command carrying its ContactUsMethod, and a
 * SIM failure command flagging whether support contact is enabled.
 */
package app.screenstate

import presentation.DialogCommand
import contactus.ContactUsMethod

sealed class SimCardCommand : DialogCommand() {
    object Empty : SimCardCommand()
    data class ContactUsCommand(val contactUsMethod: ContactUsMethod) : SimCardCommand()
    data class FailedToFindSimCardCommand(val isContactSupportEnabled: Boolean) : SimCardCommand()
}
