/*
 * Produces the email-and-password login use case, pairing the module's
 * loginAuthenticationDataRepository value with one dependency taken from the given scope.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.LoginWithEmailAndPasswordUseCaseImpl
import dependency.DependencyScope

internal class LoginWithEmailAndPasswordUseCaseProvider(
    private val module: AuthenticationDependencyModule,
    private val scope: DependencyScope,
) : () -> LoginWithEmailAndPasswordUseCaseImpl {
    /**
     * Each call constructs a new use case.
     */
    override fun invoke(): LoginWithEmailAndPasswordUseCaseImpl {
        return LoginWithEmailAndPasswordUseCaseImpl(
            module.loginAuthenticationDataRepository.value,
            scope.resolve()
        )
    }
}
