/*
 * Blocks a request's devices in the cloud by setting each MAC address's access mode to blocked,
 * running in the background through the use case base class.
 */
package n70

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.data.networkaccess.repository.DeviceNetworkAccessDataRepository
import com.galdenix.wifi.domain.networkaccess.model.BlockDevicesDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** Keeps the given devices (by MAC address) off the network in the cloud. */
class BlockDevicesUseCase(
    private val repository: DeviceNetworkAccessDataRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<BlockDevicesDomainModel, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: BlockDevicesDomainModel, coroutineScope: CoroutineScope) {
        // Calls go out one at a time in list order. An empty list makes no call, and a MAC listed
        // twice is set twice. If a call throws, the later addresses are not sent.
        request.deviceMacAddresses.forEach { repository.setAccessMode(it, "blocked") }
    }
}
