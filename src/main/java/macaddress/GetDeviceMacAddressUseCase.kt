package macaddress

import android.content.Context
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import coroutine.CoroutineContextProvider
import devices.AssignDeviceListAdapter
import kotlinx.coroutines.CoroutineScope
import mappers.DeviceMappers

/** The MAC address of the phone that runs the app, found among the home's devices as the home screen finds it; empty when unknown. */
class GetDeviceMacAddressUseCase(
    private val customerRepository: CustomerRepository,
    private val context: Context,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): String =
        AssignDeviceListAdapter.findThisDevice(
            customerRepository.getDevices(CachePolicy.CACHE_ONLY).blockingFirst().map(DeviceMappers::toDeviceUiModel), context
        )?.mac.orEmpty()
}
