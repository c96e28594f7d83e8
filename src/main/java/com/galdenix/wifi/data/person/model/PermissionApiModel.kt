/*
 * Holds a single permission type, sent on the wire as owner, admin, readOnly or none through each
 * constant's SerialName.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The permission a person holds at the location. */
@Serializable
data class PermissionApiModel(
    val type: Type,
) {
    @Serializable
    enum class Type {
        @SerialName("owner") OWNER,
        @SerialName("admin") ADMIN,
        @SerialName("readOnly") READONLY,
        @SerialName("none") NONE,
    }
}
