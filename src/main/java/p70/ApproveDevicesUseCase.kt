/*
 * The use case marks each requested device as "approved" through the repository, one call at a
 * time. It then answers with the same ids.
 */
package p70

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.data.networkaccess.repository.DeviceNetworkAccessDataRepository
import com.galdenix.wifi.domain.networkaccess.model.ApproveDevicesRequestDomainModel
import com.galdenix.wifi.domain.networkaccess.model.ApproveDevicesResponseDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** Lets the given devices onto their network in the cloud; answers the devices approved. */
class ApproveDevicesUseCase(
    private val repository: DeviceNetworkAccessDataRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<ApproveDevicesRequestDomainModel, ApproveDevicesResponseDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: ApproveDevicesRequestDomainModel,
        coroutineScope: CoroutineScope
    ): ApproveDevicesResponseDomainModel {
        // The calls run in order. A throw stops the loop: devices before it stay approved, and no
        // response is returned.
        request.devicesIds.forEach { repository.setAccessMode(it, "approved") }
        // Echoes the requested ids as they were passed in; nothing the repository returns is used.
        return ApproveDevicesResponseDomainModel(request.devicesIds)
    }
}
