/*
 * Serializable sealed type with exactly two cases: no steering, or steering with a band and
 * expiry.
 */
package com.galdenix.wifi.data.valvador.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
sealed class DeviceSteeringDataModel {

    @Serializable
    object NoSteering: DeviceSteeringDataModel()

    /**
     * Pairs the forced frequency band, kept as a free-form string, with the instant it expires.
     */
    @Serializable
    data class Steering(
        val forcedSteeringFreqBand: String,
        val forcedSteeringExpiry: Instant
    ) : DeviceSteeringDataModel()
}
