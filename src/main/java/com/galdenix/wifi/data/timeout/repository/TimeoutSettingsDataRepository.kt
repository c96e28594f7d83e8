/*
 * Joins timeout settings saved in SharedPreferences, one JSON entry per location and network
 * class, with the people and devices read from the cloud to build the details model. It also
 * writes edited settings back. Both public methods need a signed-in user and location from
 * AccountSession. The cloud reads use blockingGet, so the details call blocks the calling thread
 * until both answers arrive. Saved selections are matched by person id and device MAC, and saved
 * entries no longer in the cloud's lists drop out of the result.
 */
package com.galdenix.wifi.data.timeout.repository

import android.content.SharedPreferences
import com.galdenix.common.data.timeout.model.EmployeeTimeoutDataModel
import com.galdenix.common.data.timeout.model.TimeoutSettingsLocalPersistenceModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutDataModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsDetailsDomainModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsDeviceDomainModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsDomainModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsEmployeeDomainModel
import com.google.gson.JsonObject
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import devices.DeviceService
import kotlinx.serialization.json.Json
import session.AccountSession

/**
 * The timeout settings of each network of the location (whom and what a timeout pauses, and for
 * how long), kept on the device, together with the location's people and devices from the cloud.
 */
class TimeoutSettingsDataRepository(
    private val customerApi: Lazy<CustomerApi>,
    private val deviceService: DeviceService,
    private val accountSession: AccountSession,
    private val preferences: SharedPreferences,
) {

    /**
     * With ignoreUnknownKeys, stored entries that carry extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun getTimeoutSettingsDetails(networkAccessId: NetworkAccessIdDomainModel): TimeoutSettingsDetailsDomainModel {
        val (userId, locationId) = location()
        // With no saved entry, nobody and nothing is selected and the duration is 0.
        val saved = read(locationId, networkAccessId)
        val persons = customerApi.value.getPersons(userId, locationId).blockingGet()
        val devices = deviceService.getDevices(userId, locationId).blockingGet()
        val selectedEmployees = saved?.employees.orEmpty().filter { it.isSelected }.map { it.employeeId }.toSet()
        val selectedDevices = saved?.devices.orEmpty().filter { it.isSelected }.map { it.macAddress }.toSet()
        // Each person's MACs are the union of the assignedDevices, the primaryDevice and the
        // devices whose personId is theirs. toSet drops exact duplicates, but case differences are
        // kept apart.
        return TimeoutSettingsDetailsDomainModel(
            employees = persons.map { person ->
                TimeoutSettingsEmployeeDomainModel(
                    employeeId = person.id,
                    name = person.nickname.orEmpty(),
                    imageUrl = person.imageId.orEmpty(),
                    isSelected = person.id in selectedEmployees,
                    deviceMacAddresses = (person.assignedDevices.orEmpty() + listOfNotNull(person.primaryDevice) +
                        devices.filter { it.text("personId") == person.id }.mapNotNull { it.text("mac") }).toSet()
                )
            },
            devices = devices.mapNotNull { device ->
                val mac = device.text("mac") ?: return@mapNotNull null
                // Devices without a string mac were skipped just above. The name falls back from
                // nickname to name to hostName and then to the MAC.
                TimeoutSettingsDeviceDomainModel(
                    macAddress = mac,
                    name = device.text("nickname") ?: device.text("name") ?: device.text("hostName") ?: mac,
                    assignedEmployeeImageUrl = null,
                    sharedDeviceImage = "",
                    imageUrl = device.text("icon").orEmpty(),
                    isSelected = mac in selectedDevices,
                    category = device.text("category").orEmpty(),
                    brand = device.text("brand").orEmpty(),
                    model = device.text("model").orEmpty()
                )
            },
            durationInMinutes = saved?.durationInMinutes ?: 0
        )
    }

    /**
     * Replaces the whole stored entry for this location and network class. Only the MAC or id, the
     * image and the selected flag of each item are kept, together with the duration.
     */
    fun saveTimeoutSettings(networkAccessId: NetworkAccessIdDomainModel, settings: TimeoutSettingsDomainModel) {
        val (_, locationId) = location()
        val model = TimeoutSettingsLocalPersistenceModel(
            devices = settings.devices.map { DeviceTimeoutDataModel(it.macAddress, it.imageUrl, it.isSelected) },
            employees = settings.employees.map { EmployeeTimeoutDataModel(it.employeeId, it.imageUrl, it.isSelected) },
            durationInMinutes = settings.durationInMinutes
        )
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit()
            .putString(key(locationId, networkAccessId), json.encodeToString(TimeoutSettingsLocalPersistenceModel.serializer(), model))
            .apply()
    }

    /**
     * An absent key gives null. Stored text that doesn't decode throws instead of being ignored.
     */
    private fun read(locationId: String, networkAccessId: NetworkAccessIdDomainModel): TimeoutSettingsLocalPersistenceModel? =
        preferences.getString(key(locationId, networkAccessId), null)
            ?.let { json.decodeFromString(TimeoutSettingsLocalPersistenceModel.serializer(), it) }

    private fun location(): Pair<String, String> {
        val userId = accountSession.userId
        val locationId = accountSession.locationId
        // A null or empty id throws IllegalStateException before any read or write.
        check(!userId.isNullOrEmpty() && !locationId.isNullOrEmpty()) { "No signed-in location" }
        return userId to locationId
    }

    /**
     * The network part is the class's simple name, not the value itself, so every id of one class
     * shares a single entry. An anonymous class puts null in the key.
     */
    private fun key(locationId: String, networkAccessId: NetworkAccessIdDomainModel) =
        "timeoutSettings_${locationId}_${networkAccessId::class.simpleName}"

    /**
     * Only Gson primitives answer, as their string form, so numbers become text. Absent keys, JSON
     * null, arrays and objects give null.
     */
    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
}
