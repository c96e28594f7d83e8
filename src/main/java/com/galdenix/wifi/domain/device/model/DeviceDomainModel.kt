/*
 * Models one network device as a data class whose equality, hashing and copy() work field by
 * field. Sealed hierarchies limit its access mode and access zone to fixed cases, so a `when` over
 * either can cover every case without an else branch.
 */
package com.galdenix.wifi.domain.device.model

import com.galdenix.wifi.domain.freeze.model.LocationFreezeScheduleDomainModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.timeout.model.device.DeviceTimeoutStateDomainModel
import node.NodeAssociation

/**
 * Only personId may be null. personImageUrl and the other text fields are non-null Strings.
 */
data class DeviceDomainModel(
    val macAddress: String,
    val hostName: String,
    val name: String,
    val ipAddress: String,
    val lastConnectedAtTimestamp: Long,
    val firstConnectedAtTimestamp: Long,
    val iconResourceName: String,
    val accessMode: AccessMode,
    val groupIds: Collection<String>,
    val personId: String?,
    val personImageUrl: String,
    val networkId: NetworkAccessIdDomainModel,
    val deviceCategoryId: String,
    val operatingSystemName: String,
    val lastConnectedLocationName: String,
    val category: String,
    val brand: String,
    val model: String,
    val isConnected: Boolean,
    val nodeAssociations: List<NodeAssociation>,
    val isCurrentDevice: Boolean,
    val isRandomMacEnabled: Boolean,
    val freezeState: DeviceTimeoutStateDomainModel,
    val locationFreezeSchedules: Collection<LocationFreezeScheduleDomainModel>,
    val plumeTypeIdentified: Boolean,
    val customerTypeIdentified: Boolean,
    val accessZoneType: AccessZoneType,
    val roomAssignment: RoomAssignment,
    val isStationary: Boolean
) {
    sealed class AccessMode {
        object APPROVED : AccessMode()
        object BLOCKED : AccessMode()
        object UNAPPROVED : AccessMode()
        /**
         * The only access mode that names a group. Its groupId is kept separate from the device's
         * own groupIds.
         */
        data class USERDEFINED(
            val groupId: String
        ) : AccessMode()
        /**
         * With both defaults, QUARANTINED() is an enabled quarantine with an empty blacklist.
         */
        data class QUARANTINED(
            val enabled: Boolean = true,
            val blacklist: Collection<QuarantineResponseDomainModel> = emptyList()
        ) : AccessMode()
    }

    sealed class AccessZoneType {
        object Home : AccessZoneType()
        object Guest : AccessZoneType()
        object InternetOnly : AccessZoneType()
        /**
         * Unknown gives a zone value that is none of the other three without making the field
         * nullable.
         */
        object Unknown : AccessZoneType()
    }
}
