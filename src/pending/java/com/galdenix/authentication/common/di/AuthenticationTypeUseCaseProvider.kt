/*
 * Builds the authentication-type use case from the module's authenticationRepository value and one
 * dependency resolved from the given scope.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.GetAuthenticationTypeUseCaseImpl
import dependency.DependencyScope

internal class AuthenticationTypeUseCaseProvider(
    private val module: AuthenticationDependencyModule,
    private val scope: DependencyScope,
) : () -> GetAuthenticationTypeUseCaseImpl {
    /**
     * Nothing is cached here; every call constructs a new use case.
     */
    override fun invoke(): GetAuthenticationTypeUseCaseImpl {
        return GetAuthenticationTypeUseCaseImpl(
            module.authenticationRepository.value,
            scope.resolve()
        )
    }
}
