/*
 * Two dialog commands: LTE enabling failed, with a contact-support flag, or contact us through a
 * given method.
 */
package app.jalvano

import contactus.ContactUsMethod
import fo.DialogCommand

sealed class JalvaNoCommand : DialogCommand() {
    data class FailedToEnableLteCommand(val isContactSupportEnabled: Boolean) : JalvaNoCommand()
    data class ContactUsCommand(val contactUsMethod: ContactUsMethod) : JalvaNoCommand()
}
