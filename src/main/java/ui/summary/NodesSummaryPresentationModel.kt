/*
 * Whole nodes-summary screen state: network-wide counts, gateway and node lists kept separate, and
 * the last network optimization time.
 */
package ui.summary

import networkoptimization.LastNetworkOptimizationTime

data class NodesSummaryPresentationModel(
    val nodesCount: Int,
    val connectedDevicesCount: Int,
    val onlineDevicesCount: Int,
    val gatewayNodes: List<NodesSummaryGatewayPresentationModel>,
    val nodes: List<NodesSummaryNodePresentationModel>,
    val lastNetworkOptimizationTime: LastNetworkOptimizationTime
)
