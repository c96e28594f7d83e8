/*
 * Serializable person record pairing an image ID string with a nested profile; both fields are
 * required.
 */
package com.galdenix.common.data.customer.model

import kotlinx.serialization.Serializable

@Serializable
data class PersonApiModel(
    val imageId: String,
    val profile: ProfileApiModel
)
