/*
 * Holds a compact summary of a node: names, model, connection strength, when its connection state
 * changed, and gateway flags.
 */
package com.galdenix.wifi.domain.node.model

import com.galdenix.wifi.domain.core.model.ConnectionStrengthType

data class NodeDomainModel(
    val id: String,
    val name: String,
    val nickname: String,
    val model: NodeModelType,
    val connectionStrength: ConnectionStrengthType,
    val connectionStateChangeAt: Long,
    val isResidentialGateway: Boolean,
    val isGateway: Boolean
)
