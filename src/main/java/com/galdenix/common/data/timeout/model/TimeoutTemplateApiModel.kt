/*
 * Serializable template with an untyped JSON id, an optional nullable name and an enable flag.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TimeoutTemplateApiModel(
    val id: JsonElement,
    val name: String? = "",
    val enable: Boolean
)
