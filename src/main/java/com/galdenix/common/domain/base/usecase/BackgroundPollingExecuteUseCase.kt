package com.galdenix.common.domain.base.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.currentCoroutineContext

/**
 * A use case that polls: [execute] runs [executeInBackground] on the provider's background context,
 * emits its result, waits [refreshIntervalMs] and runs it again until the collector stops.
 */
abstract class BackgroundPollingExecuteUseCase<REQUEST, RESULT>(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val refreshIntervalMs: Long
) {

    fun execute(request: REQUEST): Flow<RESULT> = flow {
        while (currentCoroutineContext().isActive) {
            emit(executeInBackground(request, CoroutineScope(currentCoroutineContext())))
            delay(refreshIntervalMs)
        }
    }.flowOn(coroutineContextProvider.context())

    abstract suspend fun executeInBackground(request: REQUEST, coroutineScope: CoroutineScope): RESULT
}
