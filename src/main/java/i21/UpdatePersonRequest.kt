package i21

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Changes a person's name, image and devices. */
@Serializable
data class UpdatePersonRequest(
    @SerialName("id") val personId: String,
    val nickname: String,
    val imageId: String,
    @SerialName("primaryDevice") val primaryDeviceMacAddress: String? = null,
    @SerialName("assignedDevices") val assignedDeviceMacAddresses: List<String>? = null,
    val email: String? = null,
)
