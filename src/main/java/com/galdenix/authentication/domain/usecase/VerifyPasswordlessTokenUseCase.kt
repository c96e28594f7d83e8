/*
 * Polls verifyToken in a loop. Each UnauthorizedAccessDomainException means the link has not been
 * followed yet and leads to a wait of pollIntervalMs (2000 ms by default) before the next try. On
 * success it fills AccountSession with the persisted access token and the customer's id and
 * e-mail, then returns the customer.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import persistence.PersistenceKey
import persistence.PrimitivePersistenceAccessor
import session.AccountSession
import sf.AuthenticationSupportRepository
import u41.Customer

/**
 * Waits until the mailed link is followed: asks the cloud every [pollIntervalMs] while it refuses
 * the link's token, then makes the customer and that token the app's session.
 */
class VerifyPasswordlessTokenUseCase(
    private val authenticationSupportRepository: AuthenticationSupportRepository,
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
    private val pollIntervalMs: Long = 2_000L,
) : BackgroundExecuteUseCase<Unit, Customer>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Customer {
        while (true) {
            try {
                val customer = authenticationSupportRepository.verifyToken()
                // The token is read from persisted storage under ACCESS_TOKEN, not from the
                // returned customer.
                accountSession.token = primitivePersistenceAccessor.getString(PersistenceKey.ACCESS_TOKEN)
                accountSession.userId = customer.id
                accountSession.email = customer.email
                return customer
            } catch (exception: UnauthorizedAccessDomainException) {
                // Any other exception ends the loop and reaches the caller. Because delay is
                // cancellable, cancelling the coroutine also stops the polling.
                delay(pollIntervalMs)
            }
        }
    }
}
