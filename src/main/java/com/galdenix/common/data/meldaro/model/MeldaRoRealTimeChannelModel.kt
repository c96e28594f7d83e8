/*
 * Serializable record where location and active_links must be present, while ts and intensity fall
 * back to null when missing.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MeldaRoRealTimeChannelModel(
    @SerialName("ts") val motionDetectedAtInMilliseconds: Float? = null,
    val location: String,
    val intensity: Float? = null,
    val active_links: Int
)
