/*
 * Holds one nullable start/end pair of time strings, serializable by kotlinx and Java.
 */
package com.zenlafen.plume.domain.entity.device

import kotlinx.serialization.Serializable

@Serializable
data class TimeInterval(
    var start: String? = null,
    var end: String? = null
) : java.io.Serializable
