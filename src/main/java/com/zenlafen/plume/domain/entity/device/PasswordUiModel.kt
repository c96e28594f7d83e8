/*
 * Holds one password's settings in a mutable model that kotlinx.serialization, Gson and Java
 * serialization can all carry, with Gson reading isEnabled from the key "enable".
 */
package com.zenlafen.plume.domain.entity.device

import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PasswordUiModel(
    var id: Int = 0,
    var encryptionKey: String? = null,
    @SerializedName("enable")
    var isEnabled: Boolean = false,
    var format: PasswordType? = null,
    var devices: MutableList<DeviceUiModel>? = null,
    @Contextual
    var expiresAt: Date? = null,
    var accessZone: AccessZoneUiModel.Type = AccessZoneUiModel.Type.UNKNOWN,
    var accessZoneId: Int? = null,
) : java.io.Serializable {
    /**
     * Reports zero when devices is null, so callers need no null check.
     */
    val deviceCount
        get() = devices?.count() ?: 0

    enum class PasswordType {
        /**
         * Gson reads and writes these constants as camel-case strings, not as their constant
         * names.
         */
        @SerializedName("encryptionKey")
        ENCRYPTION_KEY,

        @SerializedName("phoneNumber")
        PHONE_NUMBER
    }
}
