package com.galdenix.wifi.data.networkaccess.repository

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.device.model.QuarantineResponseDomainModel
import com.galdenix.wifi.domain.device.model.RoomAssignment
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.timeout.model.device.DeviceTimeoutStateDomainModel
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import network.RequestMethod
import path.PathComponent

/**
 * The devices of the current location in the cloud (GET `devices`) with the network they joined
 * (`networkId`: "default" or none is the secure network, any other the secondary one) and their
 * access to it (`networkAccess.mode`: "approved", "blocked", or "auto" while nobody has decided);
 * a decision is written back on the device (PUT `devices/{mac}`).
 */
class DeviceNetworkAccessDataRepository(
    private val networkClient: NetworkClient
) {

    /**
     * Each array element must be a JSON object; any other element makes the cast throw.
     */
    suspend fun getDevices(): List<DeviceDomainModel> =
        call(RequestMethod.Get, listOf("devices"), null).body<JsonArray>().map { toDomain(it as JsonObject) }

    suspend fun setAccessMode(macAddress: String, mode: String) {
        // The mode string goes in as given, and nothing else of the device is in the body.
        // Example: "blocked" sends {"networkAccess":{"mode":"blocked"}}.
        call(RequestMethod.Put, listOf("devices", macAddress), buildJsonObject {
            put("networkAccess", buildJsonObject { put("mode", mode) })
        })
    }

    /** Forgets the device in the cloud. */
    suspend fun deleteDevice(macAddress: String) {
        call(RequestMethod.Delete, listOf("devices", macAddress), null)
    }

    private fun toDomain(device: JsonObject): DeviceDomainModel {
        // Missing keys, non-primitive values and JSON null all read as "".
        fun text(key: String) = (device[key] as? JsonPrimitive)?.contentOrNull.orEmpty()
        val quarantine = device["quarantine"] as? JsonObject
        // Quarantine wins over the access mode. When quarantine.enable is "true" the device is
        // QUARANTINED, whatever networkAccess.mode says. Otherwise an unknown or missing mode
        // counts as APPROVED.
        val accessMode = when {
            (quarantine?.get("enable") as? JsonPrimitive)?.content == "true" -> DeviceDomainModel.AccessMode.QUARANTINED(
                // The sites whose traffic put the device in quarantine.
                blacklist = (quarantine["anomalyBlacklist"] as? JsonArray).orEmpty().mapNotNull { site ->
                    val fqdn = ((site as? JsonObject)?.get("fqdn") as? JsonPrimitive)?.content ?: return@mapNotNull null
                    // A site without fqdn is dropped. ttl is multiplied by 1000, so "3600" becomes
                    // 3600000, and a missing or non-numeric ttl stays null.
                    val ttl = (site["ttl"] as? JsonPrimitive)?.content?.toLongOrNull()
                    QuarantineResponseDomainModel(fqdn, ttl?.times(1000), null, enableQuarantine = true)
                }
            )
            else -> when (((device["networkAccess"] as? JsonObject)?.get("mode") as? JsonPrimitive)?.content) {
                "blocked" -> DeviceDomainModel.AccessMode.BLOCKED
                "auto" -> DeviceDomainModel.AccessMode.UNAPPROVED
                else -> DeviceDomainModel.AccessMode.APPROVED
            }
        }
        // Only an empty or "default" networkId is the secure network; "guest", for example, is
        // Secondary. accessZoneType below follows this choice (Home or Guest).
        val networkId = when (text("networkId")) {
            "", "default" -> NetworkAccessIdDomainModel.Secure
            else -> NetworkAccessIdDomainModel.Secondary
        }
        // Takes the first non-blank of nickname, name and hostName, else "".
        val name = listOf("nickname", "name", "hostName").map(::text).firstOrNull { it.isNotBlank() }.orEmpty()
        // Timestamps are 0, lists are empty, the freeze state is NoTimeout and the room is None,
        // because the record is not read for them.
        return DeviceDomainModel(
            macAddress = text("mac"), hostName = text("hostName"), name = name, ipAddress = text("ip"),
            lastConnectedAtTimestamp = 0L, firstConnectedAtTimestamp = 0L, iconResourceName = text("icon"),
            accessMode = accessMode, groupIds = emptyList(), personId = (device["personId"] as? JsonPrimitive)?.contentOrNull,
            personImageUrl = "", networkId = networkId, deviceCategoryId = text("category"),
            operatingSystemName = text("osName"), lastConnectedLocationName = "", category = text("category"),
            brand = text("brand"), model = text("model"), isConnected = text("connectionState") == "connected",
            nodeAssociations = emptyList(), isCurrentDevice = false, isRandomMacEnabled = false,
            freezeState = DeviceTimeoutStateDomainModel.NoTimeout(), locationFreezeSchedules = emptyList(),
            plumeTypeIdentified = false, customerTypeIdentified = false,
            accessZoneType = if (networkId == NetworkAccessIdDomainModel.Secure) DeviceDomainModel.AccessZoneType.Home
            else DeviceDomainModel.AccessZoneType.Guest,
            roomAssignment = RoomAssignment.None, isStationary = false
        )
    }

    private suspend fun call(method: RequestMethod, path: List<String>, body: Any?) =
        NetworkRequest.Builder(method).run {
            path.forEach { addPathSegment(PathComponent.Segment(it)) }
            body(body)
            build(networkClient.baseUrl(), networkClient.credentials(), networkClient.defaultHeaders())
        }.let { request ->
            val client = if (request.requiresAuthentication) networkClient.authenticatedClient() else networkClient.unauthenticatedClient()
            // The response comes back only on a 2xx status. The error message names the method and
            // the joined path, such as devices/{mac}.
            networkClient.execute(client, request).also { response ->
                check(response.status.isSuccess()) { "${method.name} ${path.joinToString("/")} failed: ${response.status}" }
            }
        }
}
