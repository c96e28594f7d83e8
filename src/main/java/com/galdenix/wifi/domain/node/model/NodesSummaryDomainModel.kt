/*
 * Immutable snapshot of network-wide device counts, gateway and node lists, and the last
 * optimization timestamp, compared by value.
 */
package com.galdenix.wifi.domain.node.model

data class NodesSummaryDomainModel(
    val superPodsCount: Int,
    val smartThingsCount: Int,
    val connectedDevicesCount: Int,
    val onlineDevicesCount: Int,
    val gatewayNodes: Collection<NodesSummaryGatewayDomainModel>,
    val nodes: Collection<NodesSummaryNodeDomainModel>,
    val lastNetworkOptimizationTimestamp: Long
)
