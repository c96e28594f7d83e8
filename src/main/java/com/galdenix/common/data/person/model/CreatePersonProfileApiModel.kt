/*
 * Carries a person's profile type as a plain string for kotlinx serialization.
 */
package com.galdenix.common.data.person.model

import kotlinx.serialization.Serializable

@Serializable
data class CreatePersonProfileApiModel(
    val type: String
)
