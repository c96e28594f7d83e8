/*
 * Serializable request pairing a uuid string with a nested ProtectionStateApiModel value.
 */
package com.galdenix.wifi.data.outsidehomeprotection.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProtectionStateRequestApiModel(
    val uuid: String,
    val protectionState: ProtectionStateApiModel
)
