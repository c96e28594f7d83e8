/*
 * Contract for a ContinuousExecuteUseCase that takes no input (Unit) and produces LiveMotion
 * values; a subclass supplies the work.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import coroutine.CoroutineContextProvider
import wifimotionmodel.LiveMotion

abstract class GetLiveMotionUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, LiveMotion>(coroutineContextProvider = coroutineContextProvider)
