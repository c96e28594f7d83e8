package am

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Sets a person's devices and primary device; either may be left out. */
@Serializable
data class PersonDevicesRequest(
    @SerialName("id") val personId: String,
    @SerialName("primaryDevice") val primaryDeviceMacAddress: String? = null,
    @SerialName("assignedDevices") val assignedDeviceMacAddresses: List<String>? = null,
)
