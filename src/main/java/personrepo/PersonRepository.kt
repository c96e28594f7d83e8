/*
 * Loads one person for the account session's location and attaches their devices. The person's
 * record is fetched first, then the location's device list straight from the network, and the two
 * are joined into a PersonUiModel. A device belongs to the person when its personId equals the
 * person's id, or when its MAC, compared in lower case, is among the person's assigned devices.
 */
package personrepo

import com.galdenix.wifi.domain.core.model.CachePolicy
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.person.Person
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import domain.DeviceDomainModel2
import io.reactivex.Single
import session.AccountSession

/**
 * A person of the location with the devices assigned to them, from the cloud: the person's
 * record, and the location's devices that point at the person or that the person lists.
 */
class PersonRepository(
    private val customerApi: CustomerApi,
    private val customerRepository: CustomerRepository,
    private val accountSession: AccountSession,
) {

    /**
     * If either call fails, the Single fails. The device list is taken from its stream's first
     * emission, and an empty stream ends in an error.
     */
    fun getPerson(personId: String): Single<PersonUiModel> =
        customerApi.getPersonDetails(accountSession.userId, accountSession.locationId, personId)
            .flatMap { person ->
                customerRepository.getDevices(CachePolicy.NETWORK_ONLY).firstOrError().map { devices -> person.toUiModel(devices) }
            }

    private fun Person.toUiModel(devices: List<DeviceDomainModel2>): PersonUiModel {
        // MACs are lowered on both sides, so an assigned "AA:BB" matches a device "aa:bb". A null
        // list assigns nothing.
        val assigned = assignedDevices.orEmpty().map { it.lowercase() }.toSet()
        return PersonUiModel(
            id = id,
            name = nickname.orEmpty(),
            imageId = imageId,
            homeAwayNotification = homeAwayNotification,
            devices = devices.filter { it.personId == id || it.mac.lowercase() in assigned }.map { it.toUiModel() },
            primaryDevice = primaryDevice,
            securityPolicy = securityPolicy,
            permission = permission?.accessType,
        )
    }

    private fun DeviceDomainModel2.toUiModel() = DeviceUiModel(
        mac, hostName, icon, ip, null, nickname, null, null, null, channel, freqBand, null,
        if (isConnected) SummaryResponse.ConnectionState.CONNECTED else SummaryResponse.ConnectionState.DISCONNECTED,
        null, null, null, null, freeze, AccessZoneUiModel.Type.HOME, null, null, null, personId, null, null, false,
    ).also { it.name = name }
}
