/*
 * Contract for adding a live motion source: a BackgroundExecuteUseCase that takes an
 * AddLiveMotionSourceRequest and has no result.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import wifimotionmodel.AddLiveMotionSourceRequest

abstract class AddLiveMotionSourceUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<
    AddLiveMotionSourceRequest,
    Unit>(coroutineContextProvider)
