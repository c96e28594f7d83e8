package mx

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.galdenix.wifi.domain.core.model.CachePolicy
import coroutine.CoroutineContextProvider
import domain.DeviceDomainModel2
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/** A person's primary device, as the cloud knows it. */
sealed class PrimaryDeviceState {
    /** No primary device is chosen, or it is no longer at the location. */
    object None : PrimaryDeviceState()

    data class Online(val id: String, val name: String, val model: String?, val isImported: Boolean) : PrimaryDeviceState()

    data class Offline(val id: String, val name: String, val status: String, val model: String?, val isImported: Boolean) :
        PrimaryDeviceState()
}

/**
 * The primary device of the person whose id is the request: the person and the location's devices
 * are read from the cloud; a device whose catalog type is known counts as imported.
 */
class PrimaryDeviceStateUseCase(
    private val customerRepository: CustomerRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<String, PrimaryDeviceState>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope): PrimaryDeviceState {
        val person = customerRepository.getPerson(request).blockingGet()
        val mac = person.primaryDeviceMacAddress.takeIf { it.isNotEmpty() } ?: return PrimaryDeviceState.None
        val devices: List<DeviceDomainModel2> =
            customerRepository.getDevices(CachePolicy.NETWORK_ONLY).blockingFirst()
        val device = devices.firstOrNull { it.mac.equals(mac, ignoreCase = true) } ?: return PrimaryDeviceState.None
        val isImported = device.brand != null || device.model != null
        return if (device.isConnected) {
            PrimaryDeviceState.Online(device.mac, device.name, device.model, isImported)
        } else {
            PrimaryDeviceState.Offline(device.mac, device.name, STATUS_DISCONNECTED, device.model, isImported)
        }
    }

    private companion object {
        const val STATUS_DISCONNECTED = "disconnected"
    }
}

/** Whether the person's primary-device introduction is [dismissed]. */
data class DismissFirstTimeParams(val personId: String, val dismissed: Boolean)

/** Keeps on the phone that the person's primary-device introduction was dismissed (or not). */
class SetFirstTimeUserExperienceDismissedUseCase(
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<DismissFirstTimeParams, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: DismissFirstTimeParams, coroutineScope: CoroutineScope) {
        accountSession.setPrimaryDeviceFirstTimeExperienceDismissed(request.personId, request.dismissed)
    }
}
