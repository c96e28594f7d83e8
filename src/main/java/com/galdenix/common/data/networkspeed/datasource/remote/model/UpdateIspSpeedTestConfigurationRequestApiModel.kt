/*
 * Serializable request body with one required enable flag; decoding fails if the flag is absent.
 */
package com.galdenix.common.data.networkspeed.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateIspSpeedTestConfigurationRequestApiModel(
    val enable: Boolean
)
