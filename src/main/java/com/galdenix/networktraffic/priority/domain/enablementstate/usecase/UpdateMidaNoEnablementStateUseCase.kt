package com.galdenix.networktraffic.priority.domain.enablementstate.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider

/** Takes whether traffic priority should be on, and answers whether it is on afterwards. */
abstract class UpdateMidaNoEnablementStateUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Boolean, Boolean>(
    coroutineContextProvider = coroutineContextProvider
)
