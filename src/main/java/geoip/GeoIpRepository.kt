package geoip

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import network.RequestMethod

/**
 * Where the cloud places the current location by its public IP (the location's `geoIp`: its time
 * zone and coordinates).
 */
class GeoIpRepository(
    private val networkClient: NetworkClient
) {

    /** The location's time zone id (e.g. "Europe/Paris"), or null when the cloud has placed it nowhere yet. */
    suspend fun getTimeZone(): String? {
        val request = NetworkRequest.Builder(RequestMethod.Get)
            .build(networkClient.baseUrl(), networkClient.credentials(), networkClient.defaultHeaders())
        val client = if (request.requiresAuthentication) networkClient.authenticatedClient() else networkClient.unauthenticatedClient()
        val response = networkClient.execute(client, request)
        check(response.status.isSuccess()) { "GET location failed: ${response.status}" }
        val geoIp = response.body<JsonObject>()["geoIp"] as? JsonObject
        return (geoIp?.get("timezone") as? JsonPrimitive)?.content?.takeIf { it.isNotBlank() }
    }
}
