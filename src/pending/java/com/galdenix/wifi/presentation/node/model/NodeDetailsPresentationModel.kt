/*
 * Defines an immutable, serializable snapshot of one node as shown on screen. It holds the node's
 * identifiers, firmware version, per-interface and per-radio MAC addresses and IP addresses. It
 * also holds its connected devices, connection health, frequency label, associations, gateway
 * flags, ethernet LAN port mode and capability flags.
 */
package com.galdenix.wifi.presentation.node.model

import java.io.Serializable
import node.ConnectionHealth
import node.EthernetLanPortMode
import node.NodeAssociation
import node.NodeDevice
import node.NodeFrequencyDisplayName

/**
 * Java serialization of an instance succeeds only if NodeDevice, ConnectionHealth and every other
 * property type are serializable too. Equality and copy cover every constructor property.
 */
data class NodeDetailsPresentationModel(
    val id: String,
    val firmwareVersion: String,
    val macAddress: String,
    val ethernet1Mac: String,
    val radioMac24: String,
    val radioMac50: String,
    val radioMac50U: String,
    val radioMac50L: String,
    val ip: String,
    val wanIp: String,
    val name: String,
    val isSignalStrengthVisible: Boolean,
    val devices: List<NodeDevice>,
    val connectionHealth: ConnectionHealth,
    val nodeFrequencyDisplayName: NodeFrequencyDisplayName,
    val nodeAssociation: List<NodeAssociation>,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean,
    val ethernetLanPortMode: EthernetLanPortMode,
    val supportsEthernetPortEnablement: Boolean,
    val supportsNodeRemoval: Boolean
) : Serializable
