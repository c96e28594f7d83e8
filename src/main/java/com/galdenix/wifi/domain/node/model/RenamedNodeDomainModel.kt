/*
 * One node's state after renaming: name and nickname, model, link strength, online state and
 * residential gateway flag.
 */
package com.galdenix.wifi.domain.node.model

import com.galdenix.wifi.domain.core.model.ConnectionStrengthType

data class RenamedNodeDomainModel(
    val id: String,
    val name: String,
    val nickname: String,
    val model: NodeModelType,
    val connectionStrength: ConnectionStrengthType,
    val connectionStateChangeAt: Long,
    val isResidentialGateway: Boolean,
    val isOnline: Boolean
)
