package networkconfig

import com.galdenix.common.data.advancedsettings.model.SubnetApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import rm.IntHashUtilsKt

/** The current location's network configuration in the cloud: its LAN subnet (`subnet`). */
class NetworkConfigurationRepository(
    private val networkClient: NetworkClient
) {

    /** The location's subnet, or null when the cloud holds none. */
    suspend fun getSubnet(): String? {
        val request = NetworkRequest.Builder(HttpMethod.GET).run {
            IntHashUtilsKt.applyPath("subnet", null, 2, null, this)
            build(networkClient.host(), networkClient.port(), networkClient.protocols())
        }
        val response = networkClient.execute(networkClient.defaultHttpClient(), request)
        if (response.status == HttpStatusCode.NotFound) return null
        check(response.status.isSuccess()) { "Reading the subnet failed: ${response.status}" }
        return response.body<SubnetApiModel>().subnet
    }
}
