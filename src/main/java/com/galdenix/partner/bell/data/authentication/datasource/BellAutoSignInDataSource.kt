/*
 * Keeps a cached auto sign-in state that is backed by a remote authentication call. get reads the
 * cache and fetches only when it is empty, load and refresh always fetch again through the cache,
 * and clearCache empties it. A fetch maps the service response into an Enabled state that holds
 * the accounts, and turns an authentication failure into Disabled instead of throwing.
 */
package com.galdenix.partner.bell.data.authentication.datasource

import com.galdenix.partner.bell.data.authentication.remote.BellAuthenticationService
import com.galdenix.partner.bell.data.authentication.remote.BellCloudRequestException
import com.galdenix.source.local.cache.model.Cache
import bell.auth.model.BellAutoSignInState
import signinmapper.BellAutoSignInAccountsApiToDataMapper
import autosignin.AutoSignInDataSource

class BellAutoSignInDataSource(
    private val cache: Cache<BellAutoSignInState>,
    private val bellAuthenticationService: BellAuthenticationService,
    private val bellAutoSignInAccountsApiToDataMapper: BellAutoSignInAccountsApiToDataMapper
) : AutoSignInDataSource {
    override suspend fun doNothing() {
    }

    override suspend fun load() {
        // Loading goes through refresh, so it fetches again even when a state is already cached.
        refresh()
    }

    // Returns the cached state, fetching the accounts first when nothing is cached yet
    override suspend fun get() = cache.getOrFetch { fetchAutoSignInAccountsData() }.value

    override suspend fun refresh() {
        cache.refresh { fetchAutoSignInAccountsData() }
    }

    private suspend fun fetchAutoSignInAccountsData(): BellAutoSignInState = try {
        val accounts = bellAutoSignInAccountsApiToDataMapper.toData(bellAuthenticationService.authenticateAutoSignIn())
        BellAutoSignInState.Enabled(accounts)
    } catch (e: BellCloudRequestException.AuthenticationException) {
        BellAutoSignInState.Disabled
    }

    override suspend fun clearCache() {
        cache.clear()
    }

}
