/*
 * Serializable token record linking a user, location and manager, where the JSON key "id" fills
 * the token field.
 */
package com.galdenix.common.data.location.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManagedLocationTokenApiModel(
    @SerialName("id")
    val token: String,
    val userId: String,
    val locationId: String,
    val managerId: String,
)
