/*
 * Passes a rename request's MAC address and new name to DeviceNicknameRepository on
 * BackgroundExecuteUseCase's context. It answers Unit and lets any failure from the repository
 * propagate.
 */
package com.galdenix.wifi.domain.device.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.device.model.DeviceRenameDomainModel
import com.galdenix.wifi.domain.device.repository.DeviceNicknameRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** Gives a device a new nickname. */
class UpdateDeviceNicknameUseCase(
    private val deviceNicknameRepository: DeviceNicknameRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<DeviceRenameDomainModel, Unit>(coroutineContextProvider) {

    /**
     * The new name is passed as given, with no trimming or empty check here.
     */
    override suspend fun executeInBackground(request: DeviceRenameDomainModel, coroutineScope: CoroutineScope) =
        deviceNicknameRepository.updateNickname(request.macAddress, request.newName)
}
