/*
 * Enumerates the sign-in failures the presentation layer can report as PresentationException
 * subtypes, so a `when` over them can be exhaustive. Only the no-internet-accounts case carries
 * data; every other case is a stateless singleton object.
 */
package com.galdenix.authentication.presentation.signin.model.exception

import com.galdenix.common.presentation.internal.exception.PresentationException

sealed class AuthenticationPresentationException : PresentationException() {
    /**
     * supportLink is stored exactly as given; nothing here checks its format.
     */
    data class NoInternetAccountsPresentationException(val supportLink: String) : AuthenticationPresentationException()
    object UnauthorizedAccountPresentationException : AuthenticationPresentationException()
    object UnrecognizedEmailPresentationException : AuthenticationPresentationException()
    object LockedAccountPresentationException : AuthenticationPresentationException()
    object DisabledAccountPresentationException : AuthenticationPresentationException()
    object InvalidEmailPresentationException : AuthenticationPresentationException()
    object AccountNotFoundPresentationException : AuthenticationPresentationException()
    object InvalidPasswordPresentationException : AuthenticationPresentationException()
    object WrongCredentialsPresentationException : AuthenticationPresentationException()
    object AutoSignInForbiddenPresentationException : AuthenticationPresentationException()
}
