/*
 * One history sample, a density and its timestamp, encoded and decoded through a custom
 * serializer.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.Serializable
import serializers.WifiMotionHistorySerializer

@Serializable(with = WifiMotionHistorySerializer::class)
data class MeldaRoHistoryApiModel(
    val density: Float,
    val timestamp: Long,
)
