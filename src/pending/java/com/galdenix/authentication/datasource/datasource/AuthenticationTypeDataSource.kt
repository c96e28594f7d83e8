/*
 * Looks up the login options for a partner id and maps them into an `AuthenticationType`. There is
 * no caching and no error handling, so any exception from the service reaches the caller.
 */
package com.galdenix.authentication.datasource.datasource

import authmappers.AuthenticationTypeApiToDataMapper
import authmodel.AuthenticationType
import authsource.AuthenticationTypeSource
import com.galdenix.authentication.datasource.service.LoginOptionsService

class AuthenticationTypeDataSource(
    private val loginOptionsService: LoginOptionsService,
    private val authenticationTypeApiToDataMapper: AuthenticationTypeApiToDataMapper
) : AuthenticationTypeSource {

    override suspend fun authenticationType(partnerId: String): AuthenticationType {
        // A new request is made on every call, even for a partner id that was looked up before.
        val result = loginOptionsService.getLoginOptions(partnerId)

        return authenticationTypeApiToDataMapper.toData(result)
    }
}
