/*
 * Serializable with kotlinx.serialization, so personId and accessRights are the encoded field
 * names.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePersonAccessRightsRequestApiModel(
    val personId: String,
    val accessRights: PersonAccessRightsApiModel
)
