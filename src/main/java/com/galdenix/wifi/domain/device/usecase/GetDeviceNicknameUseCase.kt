/*
 * Takes a MAC address as the request and answers DeviceNicknameRepository's nickname unchanged, on
 * BackgroundExecuteUseCase's context. The repository's fallbacks, down to an empty string, decide
 * the result.
 */
package com.galdenix.wifi.domain.device.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.device.repository.DeviceNicknameRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** The nickname of the device with the given MAC address. */
class GetDeviceNicknameUseCase(
    private val deviceNicknameRepository: DeviceNicknameRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<String, String>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope): String =
        deviceNicknameRepository.getNickname(request)
}
