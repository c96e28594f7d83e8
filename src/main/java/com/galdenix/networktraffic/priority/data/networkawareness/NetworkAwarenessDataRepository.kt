/*
 * Reads and writes the location's network awareness and reads its privacy mode, each as one HTTP
 * call built by the same request helper. Reads treat a 404 as off. Any other non-success status
 * throws IllegalStateException with the status in its message. The conditional enable reads
 * privacy mode first and writes only when it is off. So it makes two calls, and it never enables
 * while privacy mode is on.
 */
package com.galdenix.networktraffic.priority.data.networkawareness

import awareness.PrivacyDisabledResult
import awarenessrepository.EnableNetworkAwarenessIfPrivacyIsDisabledRepository
import awarenessrepository.EnableNetworkAwarenessUnconditionallyRepository
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementModel
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementRequestApiModel
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementState
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PrivacyModeApiModel
import com.galdenix.networktraffic.priority.domain.enablementstate.repository.MidaNoEnablementStateRepository
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import rm.IntHashUtilsKt

/**
 * The current location's network awareness in the cloud (`networkAwareness`), which is traffic
 * priority's enablement (none held means off), and its privacy mode (`privacyMode`; none held means
 * off).
 */
class NetworkAwarenessDataRepository(
    private val networkClient: NetworkClient
) : EnableNetworkAwarenessIfPrivacyIsDisabledRepository, EnableNetworkAwarenessUnconditionallyRepository,
    MidaNoEnablementStateRepository {

    /**
     * Returns PrivacyEnabled without writing. Otherwise it sends the PUT and returns
     * NetworkAwarenessEnabled whatever state the PUT's body reports.
     */
    override suspend fun enableNetworkAwarenessIfPrivacyIsDisabled(): PrivacyDisabledResult {
        if (isPrivacyModeEnabled()) return PrivacyDisabledResult.PrivacyEnabled
        enableNetworkAwarenessUnconditionally()
        return PrivacyDisabledResult.NetworkAwarenessEnabled
    }

    override suspend fun enableNetworkAwarenessUnconditionally() {
        // The state returned by updateEnabled is dropped here.
        updateEnabled(true)
    }

    override suspend fun isEnabled(): Boolean {
        val response = networkClient.execute(networkClient.defaultHttpClient(), request(HttpMethod.GET, "networkAwareness", null))
        if (response.status == HttpStatusCode.NotFound) return false
        check(response.status.isSuccess()) { "Reading network awareness failed: ${response.status}" }
        // Any state other than ENABLE reads as off.
        return response.body<PriorityEnablementModel>().state == PriorityEnablementState.ENABLE
    }

    /**
     * Unlike the reads, a 404 here is not treated as off; it fails the check and throws. The
     * result is the state the server echoes, so asking for true while the body says DISABLE
     * returns false.
     */
    override suspend fun updateEnabled(isEnabled: Boolean): Boolean {
        val state = if (isEnabled) PriorityEnablementState.ENABLE else PriorityEnablementState.DISABLE
        val response = networkClient.execute(
            networkClient.defaultHttpClient(),
            request(HttpMethod.PUT, "networkAwareness", PriorityEnablementRequestApiModel(state))
        )
        check(response.status.isSuccess()) { "Switching network awareness failed: ${response.status}" }
        return response.body<PriorityEnablementModel>().state == PriorityEnablementState.ENABLE
    }

    private suspend fun isPrivacyModeEnabled(): Boolean {
        val response = networkClient.execute(networkClient.defaultHttpClient(), request(HttpMethod.GET, "privacyMode", null))
        if (response.status == HttpStatusCode.NotFound) return false
        check(response.status.isSuccess()) { "Reading the privacy mode failed: ${response.status}" }
        return response.body<PrivacyModeApiModel>().isEnabled
    }

    /**
     * GET calls pass a null body. The path and body go on the builder before build fills in the
     * client's host, port and protocols.
     */
    private fun request(method: HttpMethod, path: String, body: Any?): NetworkRequest =
        NetworkRequest.Builder(method).run {
            IntHashUtilsKt.applyPath(path, null, 2, null, this)
            requestBody = body
            build(networkClient.host(), networkClient.port(), networkClient.protocols())
        }
}
