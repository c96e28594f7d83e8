/*
 * Optimization status as read with Gson: the JSON key _version fills version, and every field
 * except stateChangedAt is nullable.
 */
package com.galdenix.common.data.core.model

import com.google.gson.annotations.SerializedName

class OptimizationApiModel (
    val uuid: String? = null,
    @SerializedName("_version") val version: String? = null,
    val stateChangedAt: Long = 0L,
    val state: State? = null
){
    enum class State {
        /**
         * Gson matches these exact strings, so "inProgress" becomes IN_PROGRESS.
         */
        @SerializedName("initiated") INITIATED,
        @SerializedName("inProgress") IN_PROGRESS,
        @SerializedName("optimized") OPTIMIZED,
        @SerializedName("failed") FAILED
    }
}
