/*
 * Describes an access zone with its type, keys and reachable devices, and picks a display label
 * based on the type.
 */
package com.zenlafen.plume.domain.entity.device

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AccessZone(
    var id: Int?=null,
    var type:Type?=null,
    var description: String?=null,
    var keys: kotlin.collections.ArrayList<Password>? = null,
    var accessibleDevicesDecorated:List<Device>?=null,
    var accessibleDevices:List<String>?=null
) : java.io.Serializable {
    enum class Type {
        /**
         * Gson reads and writes these constants as the given JSON strings instead of the constant
         * names.
         */
        @SerializedName("home")
        HOME,

        @SerializedName("guests")
        GUEST,

        @SerializedName("internetAccessOnly")
        INTERNET_ONLY
    }

    // Guest zones show their description; other zones show their type.
    val displayName: String?
        get() =
            if (type == Type.GUEST) {
                description
            } else {
                // Yields the constant name, for example HOME rather than "home", because toString
                // ignores the Gson names.
                type.toString()
            }
}
