/*
 * Serializable wrapper that holds one ManagedLocationApiModel under the key location.
 */
package com.galdenix.common.data.location.model

import kotlinx.serialization.Serializable

@Serializable
internal data class EntitledAccessResponseApiModel(
    val location: ManagedLocationApiModel,
)
