/*
 * A serializable request body that carries a single UUID string.
 */
package com.galdenix.wifi.data.outsidehomeprotection.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceUuidRequestApiModel(
    val uuid: String
)
