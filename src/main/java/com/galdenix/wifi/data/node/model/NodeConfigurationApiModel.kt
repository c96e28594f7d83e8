/*
 * Serializable API form of a node's configuration, holding only its WAN configuration.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NodeConfigurationApiModel(
    val wanConfiguration: WanConfigurationApiModel
)
