/*
 * One gateway's id, name, connected device count and primary devices.
 */
package com.galdenix.wifi.domain.node.model

data class NodesSummaryGatewayDomainModel(
    val id: String,
    val name: String,
    val connectedDevicesCount: Int,
    val primaryDevices: Collection<String>
)
