/*
 * Serializable location whose profile is carried as a plain string.
 */
package com.galdenix.common.data.customer.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationApiModel(
    val name: String,
    val profile: String
)
