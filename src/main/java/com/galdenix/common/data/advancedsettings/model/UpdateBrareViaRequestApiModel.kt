/*
 * Serializable request body with one field, the ip string, for kotlinx.serialization.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBrareViaRequestApiModel(
    val ip: String
)
