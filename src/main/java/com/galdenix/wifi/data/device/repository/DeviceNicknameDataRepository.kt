/*
 * Reads and renames one device of the current location through its cloud record at
 * `devices/{mac}`. Both public methods go through call, which builds the request from the client's
 * base URL, credentials and default headers. It then picks the authenticated or the plain client,
 * as the request asks, and throws IllegalStateException on any non-2xx status, so a failed read or
 * rename never returns normally.
 */
package com.galdenix.wifi.data.device.repository

import com.galdenix.common.data.device.model.DeviceRenameRequestApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.domain.device.repository.DeviceNicknameRepository
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import network.RequestMethod
import path.PathComponent

/** A device of the current location in the cloud: read (GET `devices/{mac}`) and renamed (PUT, `nickname`). */
class DeviceNicknameDataRepository(
    private val networkClient: NetworkClient
) : DeviceNicknameRepository {

    override suspend fun getNickname(macAddress: String): String {
        val device = call(RequestMethod.Get, macAddress, null).body<JsonObject>()
        // The first key holding a non-blank primitive wins; a missing key, an object or array
        // value, or blank text falls through to the next key. With none left the result is "".
        // Example: nickname "" and name "TV" give "TV".
        return listOf("nickname", "name", "hostName")
            .firstNotNullOfOrNull { key -> (device[key] as? JsonPrimitive)?.content?.takeIf { it.isNotBlank() } }
            .orEmpty()
    }

    override suspend fun updateNickname(macAddress: String, nickname: String) {
        call(RequestMethod.Put, macAddress, DeviceRenameRequestApiModel(nickname))
    }

    private suspend fun call(method: RequestMethod, macAddress: String, body: Any?) =
        NetworkRequest.Builder(method).run {
            addPathSegment(PathComponent.Segment("devices"))
            addPathSegment(PathComponent.Segment(macAddress))
            body(body)
            build(networkClient.baseUrl(), networkClient.credentials(), networkClient.defaultHeaders())
        }.let { request ->
            val client = if (request.requiresAuthentication) networkClient.authenticatedClient() else networkClient.unauthenticatedClient()
            networkClient.execute(client, request).also { response ->
                check(response.status.isSuccess()) { "${method.name} device $macAddress failed: ${response.status}" }
            }
        }
}
