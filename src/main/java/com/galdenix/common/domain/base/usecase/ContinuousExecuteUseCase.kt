package com.galdenix.common.domain.base.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case that answers a stream rather than one value: [execute] collects the flow of
 * [executeInBackground] on the provider's background context.
 */
abstract class ContinuousExecuteUseCase<REQUEST, RESULT>(
    private val coroutineContextProvider: CoroutineContextProvider
) {

    fun execute(request: REQUEST): Flow<RESULT> =
        executeInBackground(request).flowOn(coroutineContextProvider.context())

    abstract fun executeInBackground(request: REQUEST): Flow<RESULT>
}
