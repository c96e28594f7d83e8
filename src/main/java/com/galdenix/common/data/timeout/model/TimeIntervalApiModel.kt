/*
 * Serializable time interval whose start and end strings may be absent and default to null.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeIntervalApiModel(
    var start: String? = null,
    var end: String? = null,
)
