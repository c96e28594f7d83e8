package am

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Assigns devices to a person: the devices to add to the person's list. */
@Serializable
data class AssignRequest(
    @SerialName("assignedDevices") val deviceMacAddresses: List<String>,
)
