/*
 * Read-only record of one access zone key: its secret, format, enabled flag, expiry in
 * milliseconds, covered devices, and the owning zone's type and id.
 */
package com.galdenix.wifi.data.wifinetwork.model

import com.galdenix.common.data.device.model.DeviceDataModel
import com.galdenix.wifi.domain.wifinetwork.model.AccessZonePasswordType
import com.galdenix.wifi.domain.wifinetwork.model.AccessZoneType

/**
 * Only id has a default, 0; every other field must be passed.
 */
data class AccessZonePasswordDataModel(
    val id: Int = 0,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val format: AccessZonePasswordType,
    val devices: List<DeviceDataModel>,
    val expiresAtMilliseconds: Long,
    val accessZone: AccessZoneType,
    val accessZoneId: Int
)
