/*
 * Defines the closed set of dialog commands the LTE transition flow can issue: a stateless no-op,
 * two failures carrying whether contact support is enabled, and a contact-us command carrying its
 * method.
 */
package app.lte.transition

import presentation.DialogCommand
import contactus.ContactUsMethod

sealed class TransitionCommand : DialogCommand() {

    object NoOpCommand : TransitionCommand()
    data class FailedToEnableLteCommand(
        val isContactSupportEnabled: Boolean
    ) : TransitionCommand()

    data class FailedToSwitchToGatewayCommand(
        val isContactSupportEnabled: Boolean
    ) : TransitionCommand()

    data class ContactUsCommand(
        val contactUsMethod: ContactUsMethod
    ) : TransitionCommand()
}
