/*
 * Bundles the full state of one node: identity, connection status, health score, firmware, its IP
 * and per-interface MAC addresses, its connected devices, its associations and optional topology
 * edge metadata.
 */
package com.galdenix.wifi.domain.node.model

import association.NodeAssociation
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.topology.repository.model.ForceGraphDomainModel

/**
 * Every field is read-only except metadata, a nullable var. Data-class hashCode includes it, so
 * changing it while the instance is in a hash-based collection changes its hash.
 */
data class NodeDetailsDomainModel(
    val id: String,
    val serialNumber: String,
    val isConnected: Boolean,
    val model: NodeModelType,
    val name: String,
    val totalConnectedDevices: Int,
    val connectionStrengthType: ConnectionStrengthType,
    val healthScore: Float,
    val firmwareVersion: String,
    val ipAddress: String,
    val publicIpAddress: String,
    val ethernetMacAddress1: String,
    val ethernetMacAddress2: String,
    val radioMacAddress24: String,
    val radioMacAddress50U: String,
    val radioMacAddress50L: String,
    val devices: List<DeviceDomainModel>,
    var metadata: ForceGraphDomainModel.EdgeMetadataDomainModel?,
    val nodeAssociation: List<NodeAssociation>,
    val residentialGateway: Boolean
)
