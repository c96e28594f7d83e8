/*
 * Response body holding the device list, which starts out empty rather than null.
 */
package com.galdenix.residential.data.device.model

import com.zenlafen.plume.domain.entity.device.Device

class GetAllDevicesResponse {
   var devices: List<Device> = emptyList()
}
