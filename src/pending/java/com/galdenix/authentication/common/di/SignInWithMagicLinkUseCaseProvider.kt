/*
 * Produces the magic-link sign-in use case from the module's magicLinkRepository value and one
 * dependency resolved from the scope, building a new instance per invoke.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.SignInWithMagicLinkUseCaseImpl
import dependency.DependencyScope

internal class SignInWithMagicLinkUseCaseProvider(
    private val module: AuthenticationDependencyModule,
    private val scope: DependencyScope,
) : () -> SignInWithMagicLinkUseCaseImpl {
    override fun invoke(): SignInWithMagicLinkUseCaseImpl {
        return SignInWithMagicLinkUseCaseImpl(
            module.magicLinkRepository.value,
            scope.resolve()
        )
    }
}
