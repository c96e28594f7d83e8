/*
 * Builds one person's device picture from two cloud reads: the person record through PersonService
 * and the location's raw device list, fetched directly with the network client. Each raw device
 * JSON object becomes a DeviceDomainModel that takes only its text fields from the cloud and gets
 * fixed defaults for everything else. The person's assigned devices are then picked from that
 * list. The primary device, when the person names one, is looked up in the same full list.
 */
package com.galdenix.wifi.data.person.repository

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.person.datasource.remote.PersonService
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.person.model.AssignedPrimaryDeviceDomainModel
import com.galdenix.wifi.domain.person.model.AssignedPrimaryDeviceListDomainModel
import com.galdenix.wifi.domain.person.repository.AssignedPrimaryDeviceRepository
import com.galdenix.wifi.domain.timeout.model.device.DeviceTimeoutStateDomainModel
import com.galdenix.wifi.domain.device.model.RoomAssignment
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import rm.IntHashUtilsKt

/**
 * A person's devices: those the cloud assigns to the person (the device's `personId` or the
 * person's `devices`) and the primary device (`primaryDevice`), read from `persons/{id}` and the
 * location's `devices`.
 */
class AssignedPrimaryDeviceDataRepository(
    private val personService: PersonService,
    private val networkClient: NetworkClient
) : AssignedPrimaryDeviceRepository {

    override suspend fun getAssignedPrimaryDevice(personId: String): AssignedPrimaryDeviceDomainModel {
        val person = personService.getPerson(personId)
        // The device read throws IllegalStateException on a non-success status, and then this
        // method returns nothing.
        val devices = getDevices().map(::toDomain)
        val assignedMacs = person.devices.map { it.macAddress.lowercase() }.toSet()
        // A device is kept once even when it matches both rules. MAC matching ignores case, so a
        // person listing AA:BB:CC:DD:EE:FF picks up a device reported as aa:bb:cc:dd:ee:ff.
        val assigned = devices.filter { it.personId == person.id || it.macAddress.lowercase() in assignedMacs }
        val primaryMac = person.primaryDeviceMacAddress
        val list = when {
            // The primary is checked first and is searched among all of the location's devices,
            // not just the assigned ones. A person with a primary but no assigned devices still
            // gets Assigned, with an empty list. An unmatched primary MAC throws
            // DeviceNotFoundDomainException carrying that MAC.
            primaryMac != null -> AssignedPrimaryDeviceListDomainModel.Assigned(
                devices.firstOrNull { it.macAddress.equals(primaryMac, ignoreCase = true) }
                    ?: throw DeviceNotFoundDomainException(primaryMac),
                assigned
            )
            // Reached only without a primary MAC: no assigned devices gives NoDevice, and any
            // assigned devices give Unassigned.
            assigned.isEmpty() -> AssignedPrimaryDeviceListDomainModel.NoDevice
            else -> AssignedPrimaryDeviceListDomainModel.Unassigned(assigned)
        }
        return AssignedPrimaryDeviceDomainModel(person.nickname, list)
    }

    private suspend fun getDevices(): List<JsonObject> {
        val request = NetworkRequest.Builder(HttpMethod.GET).run {
            IntHashUtilsKt.applyPath("devices", null, 2, null, this)
            build(networkClient.host(), networkClient.port(), networkClient.protocols())
        }
        val response = networkClient.execute(networkClient.defaultHttpClient(), request)
        // A non-success status throws before any body is read, with the status in the message.
        check(response.status.isSuccess()) { "Reading the devices failed: ${response.status}" }
        return response.body()
    }

    private fun toDomain(device: JsonObject): DeviceDomainModel {
        // The text function answers a field only when it is a JSON string primitive. Numbers,
        // booleans, objects, JSON null and absent keys all give null. The name falls back from
        // nickname to name to hostName and then to the MAC. Timestamps, access mode and network
        // are fixed rather than read from the cloud. isConnected is true only for the exact string
        // "connected". isStationary is true only when the field reads as the boolean true.
        fun text(key: String) = (device[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
        val mac = text("mac").orEmpty()
        return DeviceDomainModel(
            macAddress = mac,
            hostName = text("hostName").orEmpty(),
            name = text("nickname") ?: text("name") ?: text("hostName") ?: mac,
            ipAddress = text("ip").orEmpty(),
            lastConnectedAtTimestamp = 0L,
            firstConnectedAtTimestamp = 0L,
            iconResourceName = text("icon").orEmpty(),
            accessMode = DeviceDomainModel.AccessMode.APPROVED,
            groupIds = emptyList(),
            personId = text("personId"),
            personImageUrl = "",
            networkId = NetworkAccessIdDomainModel.Secure,
            deviceCategoryId = text("category").orEmpty(),
            operatingSystemName = text("os").orEmpty(),
            lastConnectedLocationName = "",
            category = text("category").orEmpty(),
            brand = text("brand").orEmpty(),
            model = text("model").orEmpty(),
            isConnected = text("connectionState") == "connected",
            nodeAssociations = emptyList(),
            isCurrentDevice = false,
            isRandomMacEnabled = false,
            freezeState = DeviceTimeoutStateDomainModel.NoTimeout(),
            locationFreezeSchedules = emptyList(),
            plumeTypeIdentified = false,
            customerTypeIdentified = false,
            accessZoneType = DeviceDomainModel.AccessZoneType.Home,
            roomAssignment = RoomAssignment.None,
            isStationary = (device["isStationary"] as? JsonPrimitive)?.booleanOrNull == true
        )
    }
}
