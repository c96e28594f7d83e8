/*
 * Describes one access zone password: its key text, enabled flag, format, linked devices, expiry
 * in milliseconds, and its zone's type and id.
 */
package com.galdenix.wifi.domain.wifinetwork.model

import com.galdenix.wifi.domain.device.model.DeviceDomainModel

/**
 * Only id has a default, 0, so it may be left out when building one, and every other field must be
 * given.
 */
data class AccessZonePasswordDetailsDomainModel(
    val id: Int = 0,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val format: AccessZonePasswordType,
    val devices: List<DeviceDomainModel>,
    val expiresAtMilliseconds: Long,
    val accessZone: AccessZoneType,
    val accessZoneId: Int,
    val description: String,
)
