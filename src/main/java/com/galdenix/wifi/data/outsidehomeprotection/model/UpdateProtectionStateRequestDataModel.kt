/*
 * Pairs a device UUID with the protection state to set for it.
 */
package com.galdenix.wifi.data.outsidehomeprotection.model

data class UpdateProtectionStateRequestDataModel(
    val uuid: String,
    val protectionState: ProtectionStateDataModel
)
