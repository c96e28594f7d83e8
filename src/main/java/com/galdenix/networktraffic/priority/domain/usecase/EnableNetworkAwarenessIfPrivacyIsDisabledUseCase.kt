/*
 * Abstract BackgroundExecuteUseCase taking no input (Unit) and producing a PrivacyDisabledResult;
 * the implementation supplies the work in executeInBackground.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import awareness.PrivacyDisabledResult
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider

abstract class EnableNetworkAwarenessIfPrivacyIsDisabledUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, PrivacyDisabledResult>(
    coroutineContextProvider = coroutineContextProvider
)
