package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

/** The WAN settings of a node: PPPoE, static IPv4 and VLAN uplink, each present when set. */
@Serializable
data class WanConfigurationDataApiModel(
    val pppoe: Map<String, String>? = null,
    val staticIPv4: Map<String, String>? = null,
    val vlan: Map<String, String>? = null,
)
