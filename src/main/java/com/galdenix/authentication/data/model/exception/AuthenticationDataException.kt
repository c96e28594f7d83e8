/*
 * Defines the closed set of authentication failures the data layer can raise, each carrying a
 * description that also becomes the exception message, so a when over the sealed type must handle
 * every case.
 */
package com.galdenix.authentication.data.model.exception

sealed class AuthenticationDataException(val description: String) : Exception(description) {

    class WrongCredentialsDataException(description: String) :
        AuthenticationDataException(description)

    class AccountNotFoundDataException(description: String) :
        AuthenticationDataException(description)

    class UnauthorizedAccountDataException(description: String) :
        AuthenticationDataException(description)

    class AutoSignInForbiddenDataException(description: String) :
        AuthenticationDataException(description)

    /**
     * The support link is passed up as the description, so message and description both hold the
     * URL.
     */
    data class NoInternetAccountsDataException(val supportUrlLink: String) :
        AuthenticationDataException(supportUrlLink)

    class DisabledAccountDataException(description: String) :
        AuthenticationDataException(description)

    class LockedAccountDataException(description: String) :
        AuthenticationDataException(description)

}
