/*
 * Declares the Retrofit calls that read and write one network's access settings for a user's
 * location, and maps each domain network id to the path segment those calls take, so callers never
 * write the segment strings themselves.
 */
package f80

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** The location's network access settings per network (e.g. "secondary"): whether it is limited ("purgatory"). */
interface NetworkAccessService {

    @GET("Customers/{userId}/locations/{locationId}/networkAccess/{networkId}")
    fun getNetworkAccess(@Path("userId") userId: String?, @Path("locationId") locationId: String?, @Path("networkId") networkId: String): Call<JsonObject>

    /**
     * Sends the body to the same path that the read uses; UpdateWiFiNetworkPurgatoryUseCase sends
     * only the purgatory field.
     */
    @PUT("Customers/{userId}/locations/{locationId}/networkAccess/{networkId}")
    fun putNetworkAccess(
        @Path("userId") userId: String?,
        @Path("locationId") locationId: String?,
        @Path("networkId") networkId: String,
        @Body body: JsonObject
    ): Call<JsonObject>
}

/** The id the cloud gives each network. */
internal fun com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel.apiId() = when (this) {
    // The when has no else branch, so a new domain network id will not compile until it gets its
    // segment here.
    com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel.Secure -> "secure"
    com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel.Secondary -> "secondary"
    com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel.Guest -> "guest"
}
