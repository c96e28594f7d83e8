/*
 * Wraps a person's profile type as a kotlinx-serializable enum with lowercase serial names.
 */
package com.galdenix.common.data.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileApiModel(
    val type: Type
) {
    @Serializable
    enum class Type {
        @SerialName("employee") EMPLOYEE,
        @SerialName("kid") KID,
        @SerialName("teen") TEEN,
        @SerialName("adult") ADULT,
        @SerialName("senior") SENIOR,
        @SerialName("household") HOUSEHOLD,
        /**
         * Lacks a SerialName, so it is serialized as UNKNOWN.
         */
        UNKNOWN
    }
}
