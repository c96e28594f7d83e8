/*
 * Port forwarding entry with the same fields as the API model, except that the protocol uses the
 * domain NetworkProtocol type.
 */
package com.galdenix.common.data.advancedsettings.model

import com.galdenix.wifi.domain.advancedsettings.model.NetworkProtocol

data class PortForwardingDetailsDataModel(
    val name: String,
    val externalPort: Int,
    val internalPort: Int,
    val protocol: NetworkProtocol
)
