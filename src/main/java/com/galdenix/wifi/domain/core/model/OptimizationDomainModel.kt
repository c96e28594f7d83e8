/*
 * Optimization run record with an identifier, version, state and the time that state last changed.
 */
package com.galdenix.wifi.domain.core.model

data class OptimizationDomainModel(
    val uuid: String,
    val version: String,
    val stateChangedAt: Long,
    val state: State,
) {

    enum class State {
        INITIATED,
        IN_PROGRESS,
        OPTIMIZED,
        FAILED,
    }
}
