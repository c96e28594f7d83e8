/*
 * Holds the device list parsed from a person's GET response.
 */
package com.galdenix.residential.data.apptime.model

import com.zenlafen.plume.domain.entity.device.Device

data class AppTimePersonVisibilityStateApiModel(
    val devices: List<Device>
)
