/*
 * Serializable pairing of a MAC string with its DeviceTimeoutResponseApiModel freeze payload.
 */
package com.galdenix.common.data.timeout.model.device

import kotlinx.serialization.Serializable

@Serializable
data class DeviceFreezeApiModel(
    val mac: String,
    val freeze: DeviceTimeoutResponseApiModel
)
