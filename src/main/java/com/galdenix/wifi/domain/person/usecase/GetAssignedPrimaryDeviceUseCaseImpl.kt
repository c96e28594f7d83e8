/*
 * Serves the assigned-primary-device use case by handing the person id to the repository and
 * returning its answer unchanged.
 */
package com.galdenix.wifi.domain.person.usecase

import com.galdenix.wifi.domain.person.repository.AssignedPrimaryDeviceRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

internal class GetAssignedPrimaryDeviceUseCaseImpl(
    private val assignedPrimaryDeviceRepository: AssignedPrimaryDeviceRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetAssignedPrimaryDeviceUseCase(coroutineContextProvider) {

    /**
     * A missing primary device surfaces here as the repository's not-found exception, which is not
     * caught.
     */
    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope) =
        assignedPrimaryDeviceRepository.getAssignedPrimaryDevice(request)
}
