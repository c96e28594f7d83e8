/*
 * Serializable response body carrying a list of DeviceApiModel entries, decoded with
 * kotlinx.serialization.
 */
package com.galdenix.common.data.device.remote.model

import com.galdenix.common.data.device.model.DeviceApiModel
import kotlinx.serialization.Serializable

@Serializable
class DevicesResponseApiModel(
    val devices: List<DeviceApiModel>
)
