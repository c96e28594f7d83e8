package com.galdenix.common.domain.base.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * A use case that does its work off the main thread: [execute] moves to the provider's
 * background context and runs [executeInBackground] there.
 */
abstract class BackgroundExecuteUseCase<REQUEST, RESULT>(
    private val coroutineContextProvider: CoroutineContextProvider
) {

    suspend fun execute(request: REQUEST): RESULT =
        withContext(coroutineContextProvider.context()) {
            executeInBackground(request, this)
        }

    abstract suspend fun executeInBackground(request: REQUEST, coroutineScope: CoroutineScope): RESULT
}
