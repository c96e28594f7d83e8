/*
 * Holds two independent boolean flags in a value-compared data class.
 */
package com.galdenix.wifi.domain.node.model

data class ModifyNodesCapabilitiesDomainModel(
    val addNodeEnabled: Boolean,
    val buyNodeEnabled: Boolean
)
