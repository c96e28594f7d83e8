/*
 * Sends the credentials to the AuthenticationSource. On success it writes the token, user id and
 * e-mail into the shared AccountSession and then returns the result. On an error result it throws
 * a mapped exception instead: an unauthorized answer becomes WrongCredentialsDomainException, any
 * other DomainException is rethrown unchanged, and anything else becomes
 * UnauthorizedAccountDomainException.
 */
package com.galdenix.authentication.domain.usecase

import authmodel.AuthenticationCredentials
import authmodel.AuthenticationResult
import authsource.AuthenticationSource
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/**
 * Signs in with e-mail and password and makes the result the app's session. A refused password
 * fails with [AuthenticationDomainException.WrongCredentialsDomainException].
 */
class LoginWithEmailAndPasswordUseCase(
    private val authenticationSource: AuthenticationSource,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<AuthenticationCredentials, AuthenticationResult.Authenticated>(coroutineContextProvider) {

    /**
     * The unauthorized check comes first, so it applies even if that exception is also a
     * DomainException. A missing exception message becomes an empty string in the mapped
     * exceptions.
     */
    override suspend fun executeInBackground(
        request: AuthenticationCredentials,
        coroutineScope: CoroutineScope
    ): AuthenticationResult.Authenticated =
        when (val result = authenticationSource.authenticateWithCredentials(request)) {
            is AuthenticationResult.Authenticated -> {
                // The session is written only on the Authenticated branch, so a failed attempt
                // leaves whatever the session held before. The e-mail is taken from the request,
                // not from the result.
                accountSession.token = result.accessToken
                accountSession.userId = result.userId
                accountSession.email = request.email
                result
            }
            is AuthenticationResult.Error -> throw when (val exception = result.exception) {
                is UnauthorizedAccessDomainException ->
                    AuthenticationDomainException.WrongCredentialsDomainException(exception.message.orEmpty())
                is DomainException -> exception
                else -> AuthenticationDomainException.UnauthorizedAccountDomainException(exception.message.orEmpty())
            }
        }
}
