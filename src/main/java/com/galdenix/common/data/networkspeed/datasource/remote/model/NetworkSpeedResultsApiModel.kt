/*
 * Serializable speed-test result in which every field is optional; the JSON key manual maps to
 * isManualTest, which becomes false when the key is missing.
 */
package com.galdenix.common.data.networkspeed.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkSpeedResultsApiModel(
    val download: Float? = null,
    val upload: Float? = null,
    val timestamp: Long? = null,
    @SerialName("manual")
    val isManualTest: Boolean? = false
)
