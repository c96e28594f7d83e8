/*
 * Looks up the authentication type for an email by querying the data source and mapping its answer
 * to the domain model. Any exception from either step propagates to the caller.
 */
package com.galdenix.authentication.data.repository

import app.mapping2.AuthenticationLoginTypesToDomainMapper
import kf.AuthenticationDataSource
import sf.AuthenticationRepository

class GetAuthenticationTypeDataRepository(
    private val authenticationTypeDataSource: AuthenticationDataSource,
    private val authenticationTypeToDomainMapper: AuthenticationLoginTypesToDomainMapper
) : AuthenticationRepository {
    override suspend fun getAuthenticationType(
        email: String
    ) = authenticationTypeToDomainMapper.toDomain(
        dataModel = authenticationTypeDataSource.getAuthenticationType(email)
    )
}
