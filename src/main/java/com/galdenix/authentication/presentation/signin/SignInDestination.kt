/*
 * Lists the places the sign-in flow can navigate to; the two email-carrying cases pass the address
 * on to the next screen.
 */
package com.galdenix.authentication.presentation.signin

import ko.PresentationDestination

sealed class SignInDestination : PresentationDestination {
    data class PasswordlessLogin(val email: String) : SignInDestination()
    data class ResetPassword(val email: String) : SignInDestination()
    object TokenVerified : SignInDestination()
    object Dismissed : SignInDestination()
}
