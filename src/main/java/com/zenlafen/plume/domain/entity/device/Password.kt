/*
 * Password record that Gson maps through its SerializedName keys and kotlinx.serialization maps
 * too, the latter needing a contextual serializer for the Date.
 */
package com.zenlafen.plume.domain.entity.device

import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Password(
    var id: Int = 0,
    var encryptionKey: String? = null,
    @SerializedName("enable") var isEnabled: Boolean = false,
    var format: PasswordType? = null,
    var devices: List<Device>? = null,
    @Contextual var expiresAt: Date? = null,
    var accessZone: AccessZone.Type? = null,
    var accessZoneId: Int? = null,
) : java.io.Serializable {
    /**
     * Gson maps the JSON value "phoneNumber" to PHONE_NUMBER through these names.
     */
    enum class PasswordType {
        @SerializedName("encryptionKey") ENCRYPTION_KEY,
        @SerializedName("phoneNumber") PHONE_NUMBER,
    }

    /**
     * A null device list counts as 0.
     */
    val deviceCount: Int
        get() = if (devices != null) devices!!.size else 0
}
