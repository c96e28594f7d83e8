/*
 * Serializable payload with two flags whose JSON keys match the property names.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class UniversalPlugAndPlayApiModel(
    val enabled: Boolean,
    val modeRealized: Boolean
)
