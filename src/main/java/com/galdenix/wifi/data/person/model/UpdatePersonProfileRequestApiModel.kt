/*
 * Serializable request body pairing a person id with the profile to apply to that person.
 */
package com.galdenix.wifi.data.person.model

import com.galdenix.common.data.person.model.ProfileApiModel
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePersonProfileRequestApiModel(
    val personId: String,
    val profile: ProfileApiModel
)
