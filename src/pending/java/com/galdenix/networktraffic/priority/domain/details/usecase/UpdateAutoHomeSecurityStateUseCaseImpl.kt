/*
 * Hands the auto home security enabled flag to the injected repository as the background step of
 * the UpdateAutoHomeSecurityStateUseCase base.
 */
package com.galdenix.networktraffic.priority.domain.details.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import repository.UpdateAutoHomeSecurityStateRepository

/**
 * The coroutine context provider is only forwarded to the base constructor.
 */
internal class UpdateAutoHomeSecurityStateUseCaseImpl(
    private val updateAutoHomeSecurityStateRepository: UpdateAutoHomeSecurityStateRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : UpdateAutoHomeSecurityStateUseCase(
    coroutineContextProvider = coroutineContextProvider,
) {
    /**
     * applicationScope is ignored; only enabled reaches the repository, and this returns once
     * update returns.
     */
    override suspend fun executeInBackground(enabled: Boolean, applicationScope: CoroutineScope) {
        // Any exception from update propagates unhandled out of executeInBackground.
        updateAutoHomeSecurityStateRepository.update(enabled)
    }
}
