package com.galdenix.wifi.domain.node.model

/**
 * What a node tells about its hardware and its place in the network; a value the cloud did not
 * give is empty.
 */
data class NodeHardwareInfoDomainModel(
    val serialNumber: String,
    val modelType: NodeModelType,
    val firmwareVersion: String,
    val lanIpAddress: String,
    val publicIpAddress: String,
    val ethernetMac: String,
    val mac2_4: String,
    val mac5: String,
    val mac5_1: String,
    val mac5_2: String,
)
