package com.galdenix.wifi.data.timeout.datasource.remote

import com.galdenix.common.data.timeout.model.TimeoutAutoExpireApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import rm.IntHashUtilsKt
import timeoutcontract.DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery

/**
 * The cloud's auto-expiring freeze ("timeout") of the location (`freeze/autoExpire`) or of one
 * person (`persons/{personId}/freeze/autoExpire`).
 */
class DeviceOwnerTimeoutService(
    private val networkClient: NetworkClient
) {

    /** The owner's timeout, or null when the cloud holds none. */
    suspend fun getTimeout(owner: DeviceOwnerTimeoutQuery): TimeoutAutoExpireApiModel? {
        val response = networkClient.execute(networkClient.defaultHttpClient(), request(HttpMethod.GET, owner, null))
        if (response.status == HttpStatusCode.NotFound) return null
        check(response.status.isSuccess()) { "Reading the timeout failed: ${response.status}" }
        return response.body()
    }

    /** Sets the owner's timeout and answers it as the cloud stored it. */
    suspend fun setTimeout(owner: DeviceOwnerTimeoutQuery, timeout: TimeoutAutoExpireApiModel): TimeoutAutoExpireApiModel {
        // The location's timeout is changed in place (PATCH); a person's is put whole (PUT).
        val method = if (owner is DeviceOwnerTimeoutQuery.Person) HttpMethod.PUT else HttpMethod.PATCH
        val response = networkClient.execute(networkClient.defaultHttpClient(), request(method, owner, timeout))
        check(response.status.isSuccess()) { "Setting the timeout failed: ${response.status}" }
        // The cloud answers the owner's whole freeze, whose timed pause is the one sent.
        return timeout
    }

    suspend fun deleteTimeout(owner: DeviceOwnerTimeoutQuery) {
        val response = networkClient.execute(networkClient.defaultHttpClient(), request(HttpMethod.DELETE, owner, null))
        check(response.status.isSuccess()) { "Clearing the timeout failed: ${response.status}" }
    }

    private fun request(method: HttpMethod, owner: DeviceOwnerTimeoutQuery, body: Any?): NetworkRequest =
        NetworkRequest.Builder(method).run {
            when (owner) {
                DeviceOwnerTimeoutQuery.Location ->
                    IntHashUtilsKt.applyPath("freeze/autoExpire", null, 2, null, this)
                is DeviceOwnerTimeoutQuery.Person -> {
                    IntHashUtilsKt.applyPath("persons/{personId}/freeze/autoExpire", null, 2, null, this)
                    pathParameters("personId" to owner.personId)
                }
            }
            requestBody = body
            build(networkClient.host(), networkClient.port(), networkClient.protocols())
        }
}
