package am

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Sets the primary device of a person. */
@Serializable
data class PrimaryDeviceRequest(
    @SerialName("id") val personId: String,
    @SerialName("primaryDevice") val primaryDeviceMacAddress: String,
)
