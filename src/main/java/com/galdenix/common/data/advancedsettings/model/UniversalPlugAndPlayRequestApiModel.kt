/*
 * Serializable request body carrying only the enabled flag, without modeRealized.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class UniversalPlugAndPlayRequestApiModel(
    val enabled: Boolean
)
