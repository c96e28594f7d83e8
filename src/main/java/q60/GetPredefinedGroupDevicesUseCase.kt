/*
 * Keeps only the repository's devices that belong to one network and stand in one access mode; the
 * base use case is given the coroutine context provider and calls executeInBackground with the
 * request.
 */
package q60

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.data.networkaccess.repository.DeviceNetworkAccessDataRepository
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.device.model.PredefinedGroupDevicesRequestDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** The devices of one network that stand in one access group (e.g. the secondary network's unapproved devices). */
class GetPredefinedGroupDevicesUseCase(
    private val repository: DeviceNetworkAccessDataRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<PredefinedGroupDevicesRequestDomainModel, Collection<DeviceDomainModel>>(coroutineContextProvider) {

    /**
     * Both fields must match, so a device on the right network in another mode is left out; an
     * empty repository list gives an empty collection.
     */
    override suspend fun executeInBackground(
        request: PredefinedGroupDevicesRequestDomainModel,
        coroutineScope: CoroutineScope
    ): Collection<DeviceDomainModel> =
        repository.getDevices().filter { it.networkId == request.networkId && it.accessMode == request.accessMode }
}
