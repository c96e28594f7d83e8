package com.galdenix.wifi.data.node.model

/** A network optimization as the data layer holds it: the cloud's fields, with its state read. */
data class NetworkOptimizationDataModel(
    val uuid: String,
    val stateChangedAt: Long,
    val state: State
) {
    enum class State {
        Initiated,
        InProgress,
        Optimized,
        Failed
    }
}
