/*
 * Serializable request body pairing a person with an expiry time string.
 */
package com.galdenix.common.data.timeout.model.person

import kotlinx.serialization.Serializable

@Serializable
data class PersonTimeoutRequestApiModel(
    val expiresAt: String,
    val personId: String
)
