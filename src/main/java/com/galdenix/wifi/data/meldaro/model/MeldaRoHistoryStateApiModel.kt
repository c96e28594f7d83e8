/*
 * Holds one history entry, a state type paired with a Long timestamp; the named custom serializer,
 * not a plugin-generated one, sets its wire format.
 */
package com.galdenix.wifi.data.meldaro.model

import serializers.WifiMotionHistoryStateApiSerializer

import com.galdenix.common.data.meldaro.model.MeldaRoStateTypeApiModel

import kotlinx.serialization.Serializable

@Serializable(with = WifiMotionHistoryStateApiSerializer::class)
data class MeldaRoHistoryStateApiModel(
    val motionType: MeldaRoStateTypeApiModel,
    val timestamp: Long
)
