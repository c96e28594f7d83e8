/*
 * Holds one network node's details for the data layer: identity, connection state and health
 * score, firmware, addresses per interface, and the devices and pod associations tied to it. As a
 * data class it has no behavior beyond value equality, copy and destructuring.
 */
package com.galdenix.common.data.node.model

import com.galdenix.common.data.device.model.DeviceDataModel
import com.galdenix.common.data.device.model.DevicePodAssociationDataModel
import com.galdenix.wifi.domain.node.model.NodeModelType

/**
 * totalConnectedDevices is stored on its own rather than computed from devices, so nothing here
 * keeps the count and the list in step.
 */
data class NodeDetailsDataModel(
    val id: String,
    val serialNumber: String,
    val isConnected: Boolean,
    val model: NodeModelType,
    val name: String,
    val totalConnectedDevices: Int,
    val connectionHealth: ConnectionHealthDataModel,
    val healthScore: Float,
    val firmwareVersion: String,
    val ipAddress: String,
    val publicIpAddress: String,
    val ethernetMacAddress1: String,
    val ethernetMacAddress2: String,
    val radioMacAddress24: String,
    val radioMacAddress50U: String,
    val radioMacAddress50L: String,
    val devices: List<DeviceDataModel>,
    val nodeAssociation: List<DevicePodAssociationDataModel>,
    val residentialGateway: Boolean,
    val isGateway: Boolean
)
