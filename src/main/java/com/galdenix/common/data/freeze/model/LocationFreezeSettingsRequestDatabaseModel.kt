/*
 * Holds a settings request for storage, with the timeout as Long minutes and the MACs as an
 * ordered List.
 */
package com.galdenix.common.data.freeze.model

data class LocationFreezeSettingsRequestDatabaseModel(
    val timeoutMinutes: Long,
    val selectedDeviceMacAddresses: List<String>,
)
