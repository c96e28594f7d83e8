package com.galdenix.common.data.node.model

/** Start or stop a node's locate blinking. */
sealed class NodeBlinkingModeDataModel {
    object Start : NodeBlinkingModeDataModel()
    object Stop : NodeBlinkingModeDataModel()
}
