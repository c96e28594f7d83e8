/*
 * Abstract BackgroundExecuteUseCase taking Unit and returning Unit; its CoroutineContextProvider
 * goes straight to the base class.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider

abstract class DisableNetworkAwarenessUseCaseUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
