/*
 * Describes a person to create: nickname, image, location, profile, email, permission and optional
 * device MAC addresses.
 */
package com.galdenix.common.data.person.model

import com.galdenix.wifi.data.person.model.PermissionApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The MAC addresses are serialized under the key assignedDevices, and permission needs a
 * contextual serializer registered in the serializers module.
 */
@Serializable
internal data class CreatePersonApiModel(
    val id: String? = null,
    val nickname: String,
    val imageId: String,
    val locationId: String?,
    val profile: ProfileApiModel,
    @SerialName("assignedDevices") val deviceMacAddresses: List<String>? = null,
    val email: String,
    @Contextual val permission: PermissionApiModel
)
