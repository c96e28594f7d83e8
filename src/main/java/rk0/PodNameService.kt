package rk0

import com.galdenix.common.data.node.model.NodeRenameRequestApiModel
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/** The cloud's pod of a location, renamed with its nickname. */
interface PodNameService {
    @PUT("Customers/{userId}/locations/{locationId}/nodes/{serialNumber}")
    suspend fun putPodName(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("serialNumber") serialNumber: String,
        @Body request: NodeRenameRequestApiModel,
    ): JsonObject
}
