/*
 * Models a device's link type as a sealed, serializable hierarchy: Unknown, Ethernet and MoCA are
 * singletons with no data, and only Wifi carries a frequency and channel.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ConnectionMediumDataModel {
    @Serializable
    object Unknown : ConnectionMediumDataModel()

    @Serializable
    object Ethernet : ConnectionMediumDataModel()

    @Serializable
    data class Wifi(
        val frequency: String,
        val channel: Int
    ) : ConnectionMediumDataModel()

    @Serializable
    object MoCA : ConnectionMediumDataModel()
}
