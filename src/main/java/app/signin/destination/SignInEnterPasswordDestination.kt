/*
 * Carries the email to the sign-in password-entry destination.
 */
package app.signin.destination

import destination.PresentationDestination

data class SignInEnterPasswordDestination(
    val email: String,
) : PresentationDestination
