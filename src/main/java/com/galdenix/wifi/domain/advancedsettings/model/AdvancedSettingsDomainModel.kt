/*
 * Bundles the advanced network settings into one immutable value, so data class equality and copy
 * cover all eight fields together.
 */
package com.galdenix.wifi.domain.advancedsettings.model

import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel

data class AdvancedSettingsDomainModel(
    val ipReservations: Collection<BrareViaDomainModel>,
    val dnsServersConfiguration: BelroNorDomainModel,
    val isUniversalPlugAndPlayEnabled: Boolean,
    val lanIpSubnet: String?,
    val networkMode: NetworkModeType,
    val universalPlugAndPlay: UniversalPlugAndPlayDomainModel,
    val isWpa3Enabled: Boolean,
    val wpaMode: WpaModeDomainModel
)
