/*
 * Produces the global-auth login use case from the same loginAuthenticationDataRepository value
 * the email-and-password provider uses, plus one dependency resolved from the scope.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.LoginWithGlobalAuthUseCaseImpl
import dependency.DependencyScope

internal class LoginWithGlobalAuthUseCaseProvider(
    private val module: AuthenticationDependencyModule,
    private val scope: DependencyScope,
) : () -> LoginWithGlobalAuthUseCaseImpl {
    override fun invoke(): LoginWithGlobalAuthUseCaseImpl {
        return LoginWithGlobalAuthUseCaseImpl(
            module.loginAuthenticationDataRepository.value,
            scope.resolve()
        )
    }
}
