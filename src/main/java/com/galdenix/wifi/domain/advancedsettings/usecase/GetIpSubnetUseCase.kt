package com.galdenix.wifi.domain.advancedsettings.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider

/** The location's LAN subnet, or null when none is known. */
abstract class GetIpSubnetUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, String?>(coroutineContextProvider)
