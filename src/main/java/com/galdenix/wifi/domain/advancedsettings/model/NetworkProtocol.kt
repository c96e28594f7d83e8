/*
 * Closed set of three singleton protocol choices, matched exhaustively by a when.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class NetworkProtocol {
    object TcpAndUdp : NetworkProtocol()
    object Tcp : NetworkProtocol()
    object Udp : NetworkProtocol()
}
