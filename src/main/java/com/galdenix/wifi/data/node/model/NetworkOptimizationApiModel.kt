/*
 * Serializable optimization record: uuid, state string, and the time the state changed.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOptimizationApiModel(
    val uuid: String,
    val stateChangedAt: Long,
    val state: String
)
