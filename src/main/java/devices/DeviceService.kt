package devices

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The cloud's list of the devices of a location. */
interface DeviceService {
    @GET("Customers/{userId}/locations/{locationId}/devices")
    fun getDevices(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
    ): Single<List<JsonObject>>
}
