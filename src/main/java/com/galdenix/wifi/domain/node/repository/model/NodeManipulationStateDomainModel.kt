/*
 * Holds three independent flags for node setup, node removal and gateway removal.
 */
package com.galdenix.wifi.domain.node.repository.model

data class NodeManipulationStateDomainModel(
    val isNodeSetupEnabled: Boolean,
    val isNodeRemovalEnabled: Boolean,
    val isGatewayRemovalEnabled: Boolean
)
