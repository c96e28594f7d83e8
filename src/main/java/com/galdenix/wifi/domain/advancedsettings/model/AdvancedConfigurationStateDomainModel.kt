/*
 * Three-case sealed state for a node's advanced configuration: only the configured case carries
 * settings and a pairing PIN, and the other-household case keeps just the node ID.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class AdvancedConfigurationStateDomainModel {

    object NoAdvancedConfiguration : AdvancedConfigurationStateDomainModel()

    data class AdvancedConfiguration(
        val remoteConfiguration: AdvancedNodeConfigurationDomainModel,
        val nodeId: String,
        val pairingPin: String,
    ) : AdvancedConfigurationStateDomainModel()

    data class NodeBelongsToAnotherHousehold(val nodeId: String) :
        AdvancedConfigurationStateDomainModel()

}
