/*
 * Assembles a LoginAuthenticationDataRepository from seven members of the dependency module,
 * resolving persistence and cloudEnvironment at call time.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.data.repository.LoginAuthenticationDataRepository

internal class LoginAuthenticationDataRepositoryProvider(
    private val module: AuthenticationDependencyModule
) : () -> LoginAuthenticationDataRepository {
    /**
     * The module is read on every call, so it must be fully set up before the first invoke.
     */
    override fun invoke(): LoginAuthenticationDataRepository {
        return LoginAuthenticationDataRepository(
            module.loginApi,
            module.sessionManager,
            module.persistence.resolve(),
            module.deviceInfo,
            module.tokenStore,
            module.clientConfig,
            module.cloudEnvironment.resolve()
        )
    }
}
