/*
 * Fetches the signed-in customer's locations from the cloud and maps each one to an
 * EntitledLocation. The URL is built from the network client's first protocol (https when it lists
 * none), its host and port. The request goes through the authenticated client. A non-success
 * status throws an IllegalStateException carrying the status code and body text, and a successful
 * body is decoded as a list of LocationApiModel.
 */
package com.galdenix.authentication.data.selectlocation

import com.galdenix.authentication.domain.selectlocation.EntitledLocation
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.domain.location.model.ProfileTypeDomainModel
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable

/**
 * The signed-in customer's locations (GET `Customers/{customerId}/locations`); a location
 * without a profile type is a residential (auto) one.
 */
class EntitledLocationsDataSource(private val networkClient: NetworkClient) {

    suspend fun getLocations(customerId: String): List<EntitledLocation> {
        val url = "${networkClient.protocols().firstOrNull()?.name ?: "https"}://" +
            "${networkClient.host()}:${networkClient.port()}/api/Customers/$customerId/locations"
        val request = NetworkRequest(HttpMethod.GET, url, networkClient.defaultHeaders())
        val response = networkClient.execute(networkClient.authenticatedClient(), request)
        if (!response.status.isSuccess()) {
            throw IllegalStateException("${response.status.value} ${response.bodyAsText()}")
        }
        return response.body<List<LocationApiModel>>().map {
            // A null name becomes an empty string. Only a case-insensitive match on
            // "smallbusiness" (for example "SmallBusiness") gives SmallBusiness; a null or any
            // other string gives Auto.
            EntitledLocation(
                id = it.id,
                name = it.name.orEmpty(),
                profileType = if (it.profileType.equals(SMALL_BUSINESS, ignoreCase = true)) {
                    ProfileTypeDomainModel.SmallBusiness
                } else {
                    ProfileTypeDomainModel.Auto
                }
            )
        }
    }

    @Serializable
    data class LocationApiModel(val id: String, val name: String? = null, val profileType: String? = null)

    private companion object {
        const val SMALL_BUSINESS = "smallbusiness"
    }
}
