package com.galdenix.common.data.core.model

import ad.c_2

/**
 * Every field may be null except stateChangedAt, which defaults to 0.
 */
class OptimizationApiModel (
    val uuid: String? = null,
    @c_2("_version") val version: String? = null,
    val stateChangedAt: Long = 0L,
    val state: State? = null
){
    enum class State {
        @c_2("initiated") INITIATED,
        @c_2("inProgress") IN_PROGRESS,
        @c_2("optimized") OPTIMIZED,
        @c_2("failed") FAILED
    }
}
