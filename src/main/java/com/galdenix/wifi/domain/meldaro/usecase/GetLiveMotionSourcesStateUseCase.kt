/*
 * Contract for reading live motion source state by polling every 1000 ms, with a separate
 * refreshState call that returns nothing.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import coroutine.CoroutineContextProvider
import wifimotionmodel.LiveMotionSourcesState

abstract class GetLiveMotionSourcesStateUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundPollingExecuteUseCase<Unit, LiveMotionSourcesState>(
    coroutineContextProvider = coroutineContextProvider,
    refreshIntervalMs = 1000
) {
    /**
     * Kept apart from the polled query so callers can request a reload without waiting for or
     * receiving state.
     */
    abstract fun refreshState()
}
