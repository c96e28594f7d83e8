/*
 * Abstract BackgroundExecuteUseCase that takes Unit and returns Unit, its CoroutineContextProvider
 * handed unchanged to the base constructor.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider

abstract class EnableNetworkAwarenessUnconditionallyUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
