package com.galdenix.residential.data.device.model

import com.zenlafen.plume.domain.entity.device.DeviceUiModel

/**
 * Reply of GET devices read as the location's devices; a field, so that its parcel wrapper can
 * fill it (null when the reply has no list).
 */
class GetDevicesResponse {
    @JvmField
    var devices: MutableList<DeviceUiModel>? = null
}
