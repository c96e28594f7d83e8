/*
 * Holds one device's record in read-only properties: identity and addressing, access and zone
 * settings, connection state and strength, and freeze state and schedules. Access mode and access
 * zone are sealed hierarchies nested in the model, so a when over either can be exhaustive without
 * an else branch.
 */
package com.galdenix.common.data.device.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.common.data.quarantine.model.QuarantineResponseDataModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import com.galdenix.wifi.data.freeze.model.LocationFreezeScheduleDataModel
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType

/**
 * As a data class, equality compares every constructor field, so two records that differ only in a
 * timestamp are unequal, and changes go through copy. Only personId, frequencyBand and
 * nodeAssociations may be null.
 */
data class DeviceDataModel(
    val macAddress: String,
    val lastConnectedAtTimestamp: Long,
    val firstConnectedAtTimestamp: Long,
    val iconResourceName: String,
    val networkId: NetworkAccessIdDataModel,
    val accessMode: AccessMode,
    val groupIds: Collection<String>,
    val personId: String?,
    val name: String,
    val hostName: String,
    val ipAddress: String,
    val categoryId: String,
    val frequencyBand: String?,
    val operatingSystemName: String,
    val lastConnectedLocationName: String,
    val category: String,
    val brand: String,
    val model: String,
    val isConnected: Boolean,
    val nodeAssociations: List<DevicePodAssociationDataModel>?,
    val connectionStrengthScore: Float,
    val connectionStrengthType: ConnectionStrengthType,
    val isRandomMacEnabled: Boolean,
    val freezeState: DeviceTimeoutStateDataModel,
    val locationFreezeSchedules: Collection<LocationFreezeScheduleDataModel>,
    val activeFreezeSchedules: Collection<String>,
    val plumeTypeIdentified: Boolean,
    val customerTypeIdentified: Boolean,
    val accessZoneType: AccessZoneType,
    val roomId: String,
    val isStationary: Boolean
) {

    sealed class AccessMode {
        /**
         * This is the only mode that carries data, and its defaults let QUARANTINED() mean enabled
         * with an empty blacklist.
         */
        data class QUARANTINED(
            val enabled: Boolean = true,
            val blacklist: Collection<QuarantineResponseDataModel> = emptyList(),
        ) : AccessMode()

        object APPROVED : AccessMode()
        object BLOCKED : AccessMode()
        object UNAPPROVED : AccessMode()
    }

    sealed class AccessZoneType {
        object Home : AccessZoneType()
        object Guest : AccessZoneType()
        object InternetOnly : AccessZoneType()
        object Unknown : AccessZoneType()
    }
}
