/*
 * Same non-null optimization fields as OptimizationDataModel, with its own four-value State enum.
 */
package com.galdenix.common.data.core.model

class OptimizationDatabaseModel (
    val uuid: String,
    val version: String,
    val stateChangedAt: Long,
    val state: State
){
    enum class State {
        INITIATED, IN_PROGRESS, OPTIMIZED, FAILED
    }
}
