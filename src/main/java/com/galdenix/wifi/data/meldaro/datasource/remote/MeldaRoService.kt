/*
 * Reads and changes the sounding devices with one request shape. request sets the path, puts the
 * body (null for the read) and builds against the client's host, port and protocols. Both calls
 * send through the client's default HTTP client.
 */
package com.galdenix.wifi.data.meldaro.datasource.remote

import com.galdenix.common.data.meldaro.model.MeldaRoDetectionDevicesResponseApiModel
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDevicesRequestApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import rm.IntHashUtilsKt

/** The location's motion-sensing ("sounding") devices in the cloud (`homeSecurity/devices/sounding`). */
class MeldaRoService(
    private val networkClient: NetworkClient
) {

    suspend fun getDetectionDevices(): MeldaRoDetectionDevicesResponseApiModel {
        val response = networkClient.execute(networkClient.defaultHttpClient(), request(HttpMethod.GET, null))
        // Any non-2xx status throws IllegalStateException before the body is decoded, so a caller
        // gets either a parsed answer or an exception.
        check(response.status.isSuccess()) { "Reading the motion devices failed: ${response.status}" }
        return response.body()
    }

    suspend fun modifyDetectionDevices(request: ModifyMotionDetectionDevicesRequestApiModel) {
        // The PATCH answer's body is never read; the status check below is the only sign of
        // success.
        val response = networkClient.execute(networkClient.defaultHttpClient(), request(HttpMethod.PATCH, request))
        check(response.status.isSuccess()) { "Changing the motion devices failed: ${response.status}" }
    }

    private fun request(method: HttpMethod, body: Any?): NetworkRequest =
        NetworkRequest.Builder(method).run {
            IntHashUtilsKt.applyPath("homeSecurity/devices/sounding", null, 2, null, this)
            requestBody = body
            build(networkClient.host(), networkClient.port(), networkClient.protocols())
        }
}
