package deviceusecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.data.networkaccess.repository.DeviceNetworkAccessDataRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** The devices of one network in groups, under the name the device list imports. */
typealias GetDeviceListUseCase = devicelist.GetDeviceListUseCase

/** Forgets the device of the given MAC address in the cloud (DELETE `devices/{mac}`). */
class DeleteDeviceUseCase(
    private val repository: DeviceNetworkAccessDataRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<String, Unit>(coroutineContextProvider) {
    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope) =
        repository.deleteDevice(request)
}
