/*
 * Builds a GetAuthenticationTypeDataRepository from the given data source and the module's
 * authenticationTypeMapper, as a no-argument function so construction can be deferred.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.data.repository.GetAuthenticationTypeDataRepository
import datasource.AuthenticationDataSource

internal class AuthenticationTypeRepositoryProvider(
    private val dataSource: AuthenticationDataSource,
    private val module: AuthenticationDependencyModule
) : () -> GetAuthenticationTypeDataRepository {
    /**
     * Each call makes a new repository.
     */
    override fun invoke(): GetAuthenticationTypeDataRepository {
        return GetAuthenticationTypeDataRepository(
            dataSource,
            module.authenticationTypeMapper
        )
    }
}
