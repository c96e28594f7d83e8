/*
 * Wraps the device list that the getAllDevices call returns.
 */
package com.galdenix.common.data.remote.service

import com.galdenix.common.data.devicelegacy.model.DeviceApiModel

class DevicesResponseApiModel(
    val devices: List<DeviceApiModel>
)
