/*
 * Holds one device's stored record as an immutable data class, with a nested enum for its group
 * status and a timeout model for its freeze state.
 */
package com.galdenix.common.data.devicelegacy.model

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutPersistenceModel

/**
 * Only a few fields have defaults, mostly null, with channel defaulting to 0; groupMode, both
 * timestamps, the last four nullable fields and freezeState must always be passed. Generated
 * equality compares every field, freezeState included.
 */
data class DeviceDatabaseModel(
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
    val connectionStrengthType: String?,
    val connectionStrengthScore: Float?,
    val freezeState: DeviceTimeoutPersistenceModel
) {

    /**
     * The four group states a record can hold.
     */
    enum class DeviceGroupMode {
        APPROVED,
        BLOCKED,
        UNAPPROVED,
        QUARANTINED
    }
}
