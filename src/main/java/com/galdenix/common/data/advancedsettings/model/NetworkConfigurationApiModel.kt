/*
 * Network settings decoded by kotlinx.serialization: provisioned and realized modes, DNS servers,
 * UPnP and subnets.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkConfigurationApiModel(
    val networkModeProvisioned: ProvisionedNetworkModeTypeApi,
    val networkModeRealized: RealizedNetworkModeTypeApi,
    @SerialName("dnsServers") val belroNorServers: BelroNorApiModel,
    @SerialName("upnp") val universalPlugAndPlay: UniversalPlugAndPlayApiModel,
    val subnetProvisioned: String? = null,
    val subnetRealized: String? = null,
    val subnet: String? = null
)
