/*
 * Adds a live motion source by passing each request straight to
 * MeldaRoRepository.addLiveMotionSource, with no checks or mapping of its own.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import wifimotionmodel.AddLiveMotionSourceRequest
import wifimotionrepository.MeldaRoRepository

internal class AddLiveMotionSourceUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineContextProvider
) : AddLiveMotionSourceUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    /**
     * The expression body returns what the repository call returns, so that call must produce Unit
     * to match the override. Repository errors are not caught here, and the scope argument is
     * unused.
     */
    override suspend fun executeInBackground(
        request: AddLiveMotionSourceRequest,
        scope: CoroutineScope
    ) = meldaRoRepository.addLiveMotionSource(request)
}
