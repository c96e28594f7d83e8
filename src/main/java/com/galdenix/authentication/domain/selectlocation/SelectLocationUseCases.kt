/*
 * Three background use cases share the AccountSession during location choice. One lists the
 * locations for the session's userId, one stores the chosen location id, and one clears the
 * session when sign-in ends without a location.
 */
package com.galdenix.authentication.domain.selectlocation

import com.galdenix.authentication.data.selectlocation.EntitledLocationsDataSource
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/** The locations the signed-in account may use. */
class GetEntitledLocationsUseCase(
    private val entitledLocationsDataSource: EntitledLocationsDataSource,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, List<EntitledLocation>>(coroutineContextProvider) {

    /**
     * A null userId is passed as an empty customer id, so the request path then has nothing
     * between the slashes around it.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): List<EntitledLocation> =
        entitledLocationsDataSource.getLocations(accountSession.userId.orEmpty())
}

/** Makes the chosen location the session's current one. */
class SelectLocationUseCase(
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<String, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope) {
        // The request is stored as the location id exactly as given; nothing here checks it
        // against the entitled list.
        accountSession.locationId = request
    }
}

/** Sign-in ended without a location: the half-made session is dropped. */
class SignInFailedUseCase(
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        // This clears all four fields that the sign-in use cases set, so later reads of the
        // session see no account.
        accountSession.token = null
        accountSession.userId = null
        accountSession.email = null
        accountSession.locationId = null
    }
}
