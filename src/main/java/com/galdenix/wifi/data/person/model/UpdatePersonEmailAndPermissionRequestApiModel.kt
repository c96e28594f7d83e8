/*
 * Serializable request body with a person's id, email, permission and profile; the permission is
 * @Contextual, so the Json instance must have a serializer for it registered.
 */
package com.galdenix.wifi.data.person.model

import com.galdenix.common.data.person.model.ProfileApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePersonEmailAndPermissionRequestApiModel(
    val id: String,
    val email: String,
    @Contextual
    val permission: PermissionApiModel,
    val profile: ProfileApiModel
)
