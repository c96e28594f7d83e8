/*
 * Every method goes through call, which builds the whole URL itself from the client's first
 * protocol (https when it lists none), host and port. It sends the request through the
 * authenticated client with the default headers and hands back the response only on a 2xx status.
 */
package com.galdenix.wifi.data.location.datasource.remote

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.location.model.remote.CreateLocationApiModel
import com.galdenix.wifi.data.location.model.remote.LocationResponseApiModel
import com.galdenix.wifi.data.location.model.remote.RenameLocationApiModel
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * The signed-in customer's locations on the cloud: create one (POST `Customers/{id}/locations`),
 * rename one (PATCH `.../locations/{locationId}` with its name) and delete one. A refused call
 * throws [ErrorResponseApiException] with the cloud's status.
 */
class LocationService(private val networkClient: NetworkClient) {

    suspend fun createLocation(request: CreateLocationApiModel): LocationResponseApiModel =
        call(HttpMethod.POST, "", request).body()

    suspend fun updateLocation(request: RenameLocationApiModel) {
        // The rename body carries only the name, because locationId is @Transient; the id travels
        // as the path suffix instead, so "abc" gives ".../locations/abc".
        call(HttpMethod.PATCH, "/${request.locationId}", request)
    }

    suspend fun deleteLocation(locationId: String) {
        call(HttpMethod.DELETE, "/$locationId", null)
    }

    private suspend fun call(method: HttpMethod, path: String, body: Any?): HttpResponse {
        // The customer segment is the braced placeholder named by NetworkClient.CUSTOMER_ID, not a
        // value. Create passes "" as path, so that URL ends at "/locations".
        val url = "${networkClient.protocols().firstOrNull()?.name ?: "https"}://" +
            "${networkClient.host()}:${networkClient.port()}/api/Customers/{${NetworkClient.CUSTOMER_ID}}/locations$path"
        val response = networkClient.execute(
            networkClient.authenticatedClient(), NetworkRequest(method, url, networkClient.defaultHeaders(), body)
        )
        if (!response.status.isSuccess()) throw ErrorResponseApiException(response.status.value, response.bodyAsText())
        return response
    }
}
