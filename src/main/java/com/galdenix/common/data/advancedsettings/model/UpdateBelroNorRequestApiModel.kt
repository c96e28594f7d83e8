/*
 * Serializable request with a required primary DNS string and a nullable secondary one.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBelroNorRequestApiModel(
    val primaryDns: String,
    val secondaryDns: String?
)
