/*
 * Closed set of network link kinds, where only Wifi carries fields.
 */
package com.galdenix.wifi.domain.core.model

sealed class ConnectionMedium {
    object Ethernet : ConnectionMedium()
    object MoCA : ConnectionMedium()
    /**
     * Frequency is kept as text.
     */
    data class Wifi(val frequency: String, val channel: Int) : ConnectionMedium()
    object Unknown : ConnectionMedium()
}
