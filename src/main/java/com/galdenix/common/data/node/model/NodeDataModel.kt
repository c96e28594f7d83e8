/*
 * Describes one node in the data layer: ids and names, model type, connection health, gateway and
 * online flags, and a connection-state-change time held as a LocalDateTime, which carries no time
 * zone.
 */
package com.galdenix.common.data.node.model

import com.galdenix.wifi.domain.node.model.NodeModelType
import kotlinx.datetime.LocalDateTime

data class NodeDataModel(
    val id: String,
    val name: String,
    val nickname: String,
    val model: NodeModelType,
    val connectionStrength: ConnectionHealthDataModel,
    val connectionStateChangeAt: LocalDateTime,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean,
    val isOnline: Boolean,
)
