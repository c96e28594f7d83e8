/*
 * Produces the magic-link token verification use case; it reads the same magicLinkRepository value
 * as the sign-in provider and adds one dependency resolved from the scope.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.VerifyMagicLinkTokenUseCaseImpl
import dependency.DependencyScope

internal class VerifyMagicLinkTokenUseCaseProvider(
    private val module: AuthenticationDependencyModule,
    private val scope: DependencyScope,
) : () -> VerifyMagicLinkTokenUseCaseImpl {
    override fun invoke(): VerifyMagicLinkTokenUseCaseImpl {
        return VerifyMagicLinkTokenUseCaseImpl(
            module.magicLinkRepository.value,
            scope.resolve()
        )
    }
}
