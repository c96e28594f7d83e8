package com.galdenix.networktraffic.priority.domain.enablementstate.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider

/** Takes no input and answers whether traffic priority is on. */
abstract class GetMidaNoEnablementStateUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, Boolean>(
    coroutineContextProvider = coroutineContextProvider
)
