/*
 * Holds one access zone's id, type, description, keys and accessible devices, both as names and as
 * device models. Gson annotations map JSON strings such as "guests" to the type constants.
 */
package com.zenlafen.plume.domain.entity.device

import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable

@Serializable
data class AccessZoneUiModel(
    var id: Int? = null,
    var type: Type,
    var description: String? = null,
    var keys: ArrayList<PasswordUiModel>? = null,
    var accessibleDevicesDecorated: List<DeviceUiModel>? = null,
    var accessibleDevices: List<String>? = null
) : java.io.Serializable {
    enum class Type {
        @c_2("home")
        HOME,

        @c_2("guests")
        GUEST,

        @c_2("internetAccessOnly")
        INTERNET_ONLY,

        @c_2("unknown")
        UNKNOWN,
    }

    fun getDisplayName(): String? {
        // Guest zones show their own description, which may be null; every other type shows the
        // constant's name, such as "HOME".
        return if (type == Type.GUEST) {
            description
        } else {
            type.toString()
        }
    }
}
