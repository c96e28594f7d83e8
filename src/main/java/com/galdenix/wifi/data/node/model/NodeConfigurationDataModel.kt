package com.galdenix.wifi.data.node.model

/**
 * Wrapper class around configuration data models.
 * All fields are optional.
 */
data class NodeConfigurationDataModel(
    val pppoeDataModel: PppoeDataModel? = null,
    val uplinkDataModel: UplinkDataModel? = null,
    val staticIpv4DataModel: StaticIpv4DataModel? = null
)
