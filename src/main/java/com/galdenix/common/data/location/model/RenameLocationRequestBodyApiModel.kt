/*
 * Serializable rename payload whose JSON holds only the new name field.
 */
package com.galdenix.common.data.location.model

import kotlinx.serialization.Serializable

@Serializable
data class RenameLocationRequestBodyApiModel(
    val name: String
)
