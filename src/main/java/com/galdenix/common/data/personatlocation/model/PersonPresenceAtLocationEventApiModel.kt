/*
 * Describes the serialized presence event, mapping the wire keys personId, atHome and
 * atHomeChangedAt onto the property names.
 */
package com.galdenix.common.data.personatlocation.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PersonPresenceAtLocationEventApiModel(
    @SerialName("personId")
    val employeeId: String,
    val devices: List<String>,
    @SerialName("atHome")
    val isAtLocation: Boolean,
    @SerialName("atHomeChangedAt")
    @Contextual
    val lastAtLocationChangedAt: LocalDateTime? = null
)
