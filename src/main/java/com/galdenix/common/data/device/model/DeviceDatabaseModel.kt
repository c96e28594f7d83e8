/*
 * Describes one stored device record: identity fields such as MAC address and network id, optional
 * naming and placement details, connection timestamps, freeze state and schedules, plus two closed
 * state sets for group mode and access zone. Being sealed, both sets allow exhaustive `when`
 * checks, and only the quarantined mode carries data.
 */
package com.galdenix.common.data.device.model

import com.galdenix.common.data.quarantine.model.QuarantineResponseDatabaseModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import com.galdenix.wifi.data.freeze.model.LocationFreezeSchedulesPersistenceModel

/**
 * The first three fields and every field from groupMode onward have no default and must be
 * supplied; the rest default to null, or to zero for channel.
 */
data class DeviceDatabaseModel constructor(
    val macAddress: String,
    val networkId: String,
    val icon: String,
    val hostName: String? = null,
    val ip: String? = null,
    val name: String? = null,
    val nickname: String? = null,
    val channel: Int = 0,
    val frequencyBand: String? = null,
    val roomId: String? = null,
    val keyId: Int? = null,
    val personId: String? = null,
    val locallyAdministeredMac: Boolean? = null,
    val locallyAdministeredShifty: Boolean? = null,
    val locallyAdministeredShiftyExpired: Boolean? = null,
    val category: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val groupMode: DeviceGroupMode,
    val lastConnectedAt: Long,
    val firstConnectedAt: Long,
    val operatingSystemName: String?,
    val lastConnectedLocationName: String?,
    val freezeState: DeviceTimeoutStateDataModel,
    val locationFreezeSchedules: LocationFreezeSchedulesPersistenceModel,
    val activeFreezeSchedules: Collection<String>,
    val plumeTypeIdentified: Boolean,
    val customerTypeIdentified: Boolean,
    val accessZoneType: AccessZoneType,
    val isStationary: Boolean,
) {

    sealed class DeviceGroupMode {
        object BLOCKED : DeviceGroupMode()
        object APPROVED : DeviceGroupMode()
        /**
         * As a data class, two QUARANTINED values are equal when their enabled flag and blacklist
         * match, unlike the singleton modes.
         */
        data class QUARANTINED(
            val enabled: Boolean,
            val blacklist: Collection<QuarantineResponseDatabaseModel>
        ) : DeviceGroupMode()

        object UNAPPROVED : DeviceGroupMode()
    }

    sealed class AccessZoneType {
        object Home : AccessZoneType()
        object Guest : AccessZoneType()
        object InternetOnly : AccessZoneType()
        object Unknown : AccessZoneType()
    }
}
