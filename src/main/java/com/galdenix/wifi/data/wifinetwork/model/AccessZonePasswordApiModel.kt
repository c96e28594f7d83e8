/*
 * Serializable model of one access-zone password: its key, enabled flag, format, bound devices,
 * expiry and the zone it belongs to, by kind and by id.
 */
package com.galdenix.wifi.data.wifinetwork.model

import com.galdenix.common.data.device.model.DeviceApiModel
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AccessZonePasswordApiModel(
    var id: Int = 0,
    var encryptionKey: String? = null,

    @SerialName("enable")
    var isEnabled: Boolean = false,

    var format: PasswordType? = null,
    var devices: List<DeviceApiModel>? = null,

    @Contextual
    var expiresAt: Instant? = null,

    var accessZone: AccessZoneApiModel.Type? = null,
    var accessZoneId: Int? = null,
) {

    /**
     * JSON uses the SerialName strings, such as "phoneNumber" for PHONE_NUMBER.
     */
    @Serializable
    enum class PasswordType {

        @SerialName("encryptionKey")
        ENCRYPTION_KEY,

        @SerialName("phoneNumber")
        PHONE_NUMBER
    }
}
