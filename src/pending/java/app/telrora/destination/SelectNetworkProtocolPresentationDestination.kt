package app.telrora.destination

import com.galdenix.wifi.presentation.settings.addeditportassignment.NetworkProtocol
import navigation.PresentationDestination

/**
 * Navigation target holding the protocol currently set; equality compares it.
 */
data class SelectNetworkProtocolPresentationDestination(
    val currentProtocol: NetworkProtocol,
) : PresentationDestination
