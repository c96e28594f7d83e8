/*
 * Holds an editing state: a timeout in minutes and the chosen device MAC addresses.
 */
package com.galdenix.common.data.freeze.model

data class LocationFreezeEditingStateDataModel(
    val timeoutMinutes: Int,
    val deviceMacAddresses: Collection<String>,
)
