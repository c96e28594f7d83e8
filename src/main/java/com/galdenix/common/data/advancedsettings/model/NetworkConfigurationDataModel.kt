/*
 * Holds one immutable snapshot of network settings: the mode, BelroNor and UPnP settings, and
 * three subnet strings, any of which may be null.
 */
package com.galdenix.common.data.advancedsettings.model

import com.galdenix.wifi.domain.advancedsettings.model.NetworkModeType

data class NetworkConfigurationDataModel(
    val networkMode: NetworkModeType,
    val belroNorServers: BelroNorDataModel,
    val universalPlugAndPlay: UniversalPlugAndPlayDataModel,
    val subnet: String?,
    val subnetProvisioned: String?,
    val subnetRealized: String?
)
