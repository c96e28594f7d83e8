/*
 * Describes a state update: a timeout in minutes and the device MAC addresses it covers.
 */
package com.galdenix.common.data.freeze.model

data class LocationFreezeStateUpdateDataModel(
    val timeoutMinutes: Int,
    val deviceMacAddresses: Collection<String>,
)
