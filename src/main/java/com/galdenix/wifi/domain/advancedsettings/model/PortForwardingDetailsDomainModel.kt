/*
 * Immutable value for one port forwarding rule: a name, an external port, an internal port and a
 * protocol; any Int is accepted for either port.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class PortForwardingDetailsDomainModel(
    val name: String,
    val externalPort: Int,
    val internalPort: Int,
    val protocol: NetworkProtocol,
)
