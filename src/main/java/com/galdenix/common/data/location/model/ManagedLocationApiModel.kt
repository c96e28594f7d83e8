/*
 * Serializable pair of id and name for a managed location.
 */
package com.galdenix.common.data.location.model

import kotlinx.serialization.Serializable

@Serializable
data class ManagedLocationApiModel(
    val id: String,
    val name: String,
)
