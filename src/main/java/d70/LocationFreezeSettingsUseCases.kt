/*
 * Three background use cases for the home freeze, sharing the account session. The read case needs
 * a signed-in user and location. It fetches devices and people from the cloud and marks them
 * selected from the session's stored freeze settings. The update case overwrites those settings
 * with the chosen MACs and minutes, so a later read reflects the new choice. The third only sets
 * the first-time flag.
 */
package d70

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.freeze.model.LocationFreezeDeviceDomainModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezePersonDomainModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezeSettingsRequestDomainModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezeSettingsResponseDomainModel
import com.google.gson.JsonObject
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entities.homefreeze.HomeFreezeConfig
import coroutine.CoroutineContextProvider
import devices.DeviceService
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/**
 * The home freeze's settings: the location's people and devices from the cloud, each chosen as
 * the session's home freeze settings say (a person is chosen when all of their devices are),
 * and the freeze's minutes.
 */
class GetLocationTimeoutSettingsUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val deviceService: DeviceService,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, LocationFreezeSettingsResponseDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): LocationFreezeSettingsResponseDomainModel {
        // Without a user or a location in the session, checkNotNull throws IllegalStateException
        // with the given message, and the use case fails.
        val userId = checkNotNull(accountSession.userId) { "No signed-in user" }
        val locationId = checkNotNull(accountSession.locationId) { "No signed-in location" }
        val settings = accountSession.homeFreezeSettings
        // MACs are compared in lower case, so a stored MAC in capitals matches the same device
        // sent in small letters.
        val frozen = settings.frozenDevices.map { it.lowercase() }.toSet()
        // blockingGet waits on the background context the use case runs on. A device whose JSON
        // has no usable "mac" is dropped. Its name falls back from nickname to name to hostName
        // and then to the MAC itself.
        val devices = deviceService.getDevices(userId, locationId).blockingGet().mapNotNull { device ->
            val mac = device.text("mac") ?: return@mapNotNull null
            LocationFreezeDeviceDomainModel(
                deviceMacAddress = mac,
                deviceName = device.text("nickname") ?: device.text("name") ?: device.text("hostName") ?: mac,
                deviceImageUrl = device.text("icon").orEmpty(),
                personId = device.text("personId")?.let { common.Optional.Some(it) } ?: common.Optional.None,
                isSelected = mac.lowercase() in frozen,
            )
        }
        // Devices are matched to a person by personId. all() alone would be true for an empty
        // list, so the isNotEmpty check keeps a person with no devices from ever showing as fully
        // chosen.
        val people = customerApi.value.getPersons(userId, locationId).blockingGet().map { person ->
            val own = devices.filter { it.personId.orNull() == person.id }
            LocationFreezePersonDomainModel(
                personId = person.id,
                personName = person.nickname.orEmpty(),
                personImageUrl = person.imageId.orEmpty(),
                isAllDeviceSelected = own.isNotEmpty() && own.all { it.isSelected },
            )
        }
        return LocationFreezeSettingsResponseDomainModel(settings.minutes, people, devices)
    }

    /**
     * Null when the field is missing or is not a primitive, so a JSON null, object or array reads
     * as absent; a number reads as its text.
     */
    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
}

/** Keeps the chosen devices and the minutes as the session's home freeze settings. */
class UpdateLocationFreezeSettingsUseCase(
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<LocationFreezeSettingsRequestDomainModel, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: LocationFreezeSettingsRequestDomainModel, coroutineScope: CoroutineScope) {
        // Replaces the whole stored config: frozen people are cleared each time, and the device
        // list is exactly the request's selection.
        accountSession.homeFreezeSettings = HomeFreezeConfig(
            minutes = request.timeoutMinutes,
            frozenPeople = emptyList(),
            frozenDevices = request.selectedDeviceMacAddresses.toList(),
        )
    }
}

/** The user has seen the home freeze's first-time explanation. */
class UpdateFirstTimeExperienceUseCase(
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        accountSession.isLocationFreezeFirstTimeExperienceSeen = true
    }
}
