/*
 * Holds a settings request: a timeout in minutes plus the selected device MAC addresses.
 */
package com.galdenix.common.data.freeze.model

data class LocationFreezeSettingsRequestDataModel(
    val timeoutMinutes: Int,
    val selectedDeviceMacAddresses: Collection<String>,
)
