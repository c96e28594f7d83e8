/*
 * Serializable request body pairing a device uuid with optional LAN IPv4 and IPv6 addresses, whose
 * JSON keys are set by SerialName.
 */
package app.protection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.outsidehomeprotection.DeviceUuidRequestApiModel")
data class DeviceUuidRequestApiModel(
    val uuid: String,
    @SerialName("lanIpv4")
    val lanIpiV4: String?,
    @SerialName("lanIpv6")
    val lanIpV6: String?
)
