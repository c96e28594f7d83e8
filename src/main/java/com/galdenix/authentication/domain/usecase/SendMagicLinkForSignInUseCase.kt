/*
 * Hands the e-mail straight to sendMagicLinkForSignIn on the background context and returns its
 * PasswordlessLogin. It neither checks the address nor touches the session.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import pf.PasswordlessLogin
import sf.AuthenticationSupportRepository

/** Mails a sign-in link to the e-mail given. */
class SendMagicLinkForSignInUseCase(
    private val authenticationSupportRepository: AuthenticationSupportRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<String, PasswordlessLogin>(coroutineContextProvider) {

    /**
     * Failures from the repository are not caught here and reach the caller's error path.
     */
    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope): PasswordlessLogin =
        authenticationSupportRepository.sendMagicLinkForSignIn(request)
}
