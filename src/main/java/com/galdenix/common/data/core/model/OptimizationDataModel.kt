/*
 * Optimization status with every field required and its own four-value State enum.
 */
package com.galdenix.common.data.core.model

class OptimizationDataModel (
    val uuid: String,
    val version: String,
    val stateChangedAt: Long,
    val state: State
){
    enum class State {
        INITIATED, IN_PROGRESS, OPTIMIZED, FAILED
    }
}
