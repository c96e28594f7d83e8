/*
 * Builds each polled LiveMotionSourcesState from two reads of MeldaRoRepository, and sends refresh
 * requests to that same repository.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import wifimotionmodel.LiveMotionSourcesState
import wifimotionrepository.MeldaRoRepository

internal class GetLiveMotionSourcesStateUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetLiveMotionSourcesStateUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(unit: Unit, scope: CoroutineScope): LiveMotionSourcesState {
        // The two reads run one after the other, sources first and then status. The pair can
        // therefore reflect different moments if the repository changes between them.
        return LiveMotionSourcesState(
            selectedLiveMotionSources = meldaRoRepository.getLiveMotionSources(),
            liveMotionSourcesStatus = meldaRoRepository.getLiveMotionSourcesStatus()
        )
    }

    /**
     * Returns nothing, so reloaded data only appears when a later executeInBackground call reads
     * the repository again.
     */
    override fun refreshState() {
        meldaRoRepository.refreshLiveMotionSources()
    }
}
