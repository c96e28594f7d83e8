/*
 * Navigation destination that carries the currently selected network protocol for a protocol
 * picker.
 */
package app.telrora.destination

import com.galdenix.wifi.domain.advancedsettings.model.NetworkProtocol
import navigation.PresentationDestination

data class SelectNetworkProtocolPresentationDestination(
    val currentProtocol: NetworkProtocol,
) : PresentationDestination
