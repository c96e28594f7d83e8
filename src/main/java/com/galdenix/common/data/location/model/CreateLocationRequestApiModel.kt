/*
 * Serializable request body for creating a location from a name and a profile type; neither field
 * has a default, so both must be present when decoding.
 */
package com.galdenix.common.data.location.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateLocationRequestApiModel(
    val name: String,
    val profile: ProfileTypeApiModel,
)
