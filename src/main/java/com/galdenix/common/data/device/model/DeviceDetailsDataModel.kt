/*
 * Holds one device's details as a single value: its identity and addresses, its radio link (band,
 * channel, medium and strength), its pod associations, and its connection, quarantine, access and
 * mobility state.
 */
package com.galdenix.common.data.device.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.wifi.data.device.model.DeviceMobilityStateDataModel
import com.galdenix.wifi.domain.core.model.ConnectionMedium
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import quarantine.QuarantineStatus

/**
 * Only networkName is a var. Data-class equals and hashCode use every constructor field, so
 * changing it on an instance that serves as a hash map key or set element breaks lookups for that
 * entry.
 */
data class DeviceDetailsDataModel(
    val personId: String?,
    val name: String,
    val macAddress: String,
    val ip: String,
    val iconResourceName: String,
    val freqBand: String,
    val channel: Int,
    val connectionMedium: ConnectionMedium,
    val lastConnectedAt: Long,
    val connectionStrengthScore: Float,
    val connectionStrengthType: ConnectionStrengthType,
    val devicePodAssociation: Collection<DevicePodAssociationDataModel>,
    val isConnected: Boolean,
    val isQuarantined: Boolean,
    val quarantineStatus: QuarantineStatus,
    val accessMode: DeviceDataModel.AccessMode,
    val networkId: NetworkAccessIdDataModel,
    val mobilityState: DeviceMobilityStateDataModel,
    var networkName: String,
    val operatingSystemName: String,
    val hostName: String,
    val isFrozen: Boolean,
)
