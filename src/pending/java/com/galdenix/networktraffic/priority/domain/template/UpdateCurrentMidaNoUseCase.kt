/*
 * Abstract BackgroundExecuteUseCase that takes a NetworkPriority as input and returns Unit,
 * passing its CoroutineContextProvider to the base.
 */
package com.galdenix.networktraffic.priority.domain.template

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import priority.NetworkPriority

abstract class UpdateCurrentMidaNoUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<NetworkPriority, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
