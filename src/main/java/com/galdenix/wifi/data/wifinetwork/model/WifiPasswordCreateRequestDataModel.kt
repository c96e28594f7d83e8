/*
 * Describes a password-creation request in data-layer terms: the zone kind and password format use
 * domain types, the zone id is numeric, and every field is required.
 */
package com.galdenix.wifi.data.wifinetwork.model

import com.galdenix.wifi.domain.wifinetwork.model.AccessZoneType
import com.galdenix.wifi.domain.wifinetwork.model.PasswordFormatModel

data class WifiPasswordCreateRequestDataModel(
    val accessZone: AccessZoneType,
    val accessZoneId: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val encryptionFormat: PasswordFormatModel,
    val expiresAt: String,
    val encryptionContent: String
)
