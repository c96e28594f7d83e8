/*
 * Assembles a MagicLinkAuthenticationDataRepository from six module members, sharing loginApi,
 * sessionManager, persistence and cloudEnvironment with the login repository provider and adding
 * the magic-link data source and API.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.data.repository.MagicLinkAuthenticationDataRepository

internal class MagicLinkAuthenticationRepositoryProvider(
    private val module: AuthenticationDependencyModule
) : () -> MagicLinkAuthenticationDataRepository {
    /**
     * Built anew on every call.
     */
    override fun invoke(): MagicLinkAuthenticationDataRepository {
        return MagicLinkAuthenticationDataRepository(
            module.loginApi,
            module.sessionManager,
            module.magicLinkDataSource,
            module.persistence.resolve(),
            module.magicLinkApi,
            module.cloudEnvironment.resolve()
        )
    }
}
