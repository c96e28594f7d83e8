package com.galdenix.wifi.domain.node.repository.model

/** Whether a node's light is asked to blink (to locate it) or to stop blinking. */
enum class NodeBlinkingMode {
    START,
    STOP,
}
