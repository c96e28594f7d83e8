package com.galdenix.common.data.node.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Start or stop a node's locate blinking, as the cloud names it. */
@Serializable
enum class NodeBlinkingModeApiModel {
    @SerialName("start")
    START,

    @SerialName("stop")
    STOP
}
