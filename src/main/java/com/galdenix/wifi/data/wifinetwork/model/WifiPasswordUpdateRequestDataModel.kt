/*
 * Holds a password-update request in domain types: the zone as an AccessZoneType plus a numeric
 * id, and the format as a PasswordFormatModel; expiry and content are required non-null strings.
 */
package com.galdenix.wifi.data.wifinetwork.model

import com.galdenix.wifi.domain.wifinetwork.model.AccessZoneType
import com.galdenix.wifi.domain.wifinetwork.model.PasswordFormatModel

data class WifiPasswordUpdateRequestDataModel(
    val keyId: Int,
    val accessZone: AccessZoneType,
    val accessZoneId: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val encryptionFormat: PasswordFormatModel,
    val expiresAtMilliseconds: String,
    val encryptionContent: String
)
