/*
 * Fetches the monitored traffic categories with one GET and maps each to a NetworkTrafficCategory
 * holding its id, name and number of devices. A 404 counts as no categories, and any other
 * non-success status throws IllegalStateException with the status in its message.
 */
package com.galdenix.networktraffic.monitoring.data.details

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import rm.IntHashUtilsKt
import trafficmonitoring.NetworkTrafficCategory

/**
 * The current location's monitored traffic in the cloud (`networkTrafficMonitoring/categories`):
 * each category with the devices that used it; none held means none seen.
 */
class NetworkTrafficMonitoringCategoriesDataRepository(
    private val networkClient: NetworkClient
) {

    suspend fun categories(): List<NetworkTrafficCategory> {
        val request = NetworkRequest.Builder(HttpMethod.GET).run {
            // The path goes on the builder before build fills in the client's host, port and
            // protocols.
            IntHashUtilsKt.applyPath("networkTrafficMonitoring/categories", null, 2, null, this)
            build(networkClient.host(), networkClient.port(), networkClient.protocols())
        }
        val response = networkClient.execute(networkClient.defaultHttpClient(), request)
        if (response.status == HttpStatusCode.NotFound) return emptyList()
        check(response.status.isSuccess()) { "Reading the monitored traffic failed: ${response.status}" }
        // Only the device count is kept: devices ["a", "b"] gives 2, and a category without a
        // devices key defaults to an empty list, giving 0.
        return response.body<List<CategoryApiModel>>().map { NetworkTrafficCategory(it.id, it.name, it.devices.size) }
    }

    @Serializable
    private data class CategoryApiModel(val id: String, val name: String, val devices: List<String> = emptyList())
}
