/*
 * Groups network settings: a nullable LAN subnet, the network mode, and UPnP held both as a
 * Boolean flag and as a separate model.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class NetworkConfigurationDomainModel(
    val belroNorDomainModel: BelroNorDomainModel,
    val isUniversalPlugAndPlayEnabled: Boolean,
    val lanIpSubnet: String?,
    val networkMode: NetworkModeType,
    val universalPlugAndPlay: UniversalPlugAndPlayDomainModel
)
