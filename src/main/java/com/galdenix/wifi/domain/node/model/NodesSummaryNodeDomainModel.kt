/*
 * One node's identity, connected device count, signal strength and vendor type.
 */
package com.galdenix.wifi.domain.node.model

import com.galdenix.wifi.domain.core.model.ConnectionStrengthType

data class NodesSummaryNodeDomainModel(
    val id: String,
    val name: String,
    val type: Type,
    val connectedDevices: Int,
    val strengthType: ConnectionStrengthType
) {
    /**
     * Sealed with two singletons, so an exhaustive when needs no else.
     */
    sealed class Type {
        object Plume : Type()
        object ExternalVendor : Type()
    }
}
