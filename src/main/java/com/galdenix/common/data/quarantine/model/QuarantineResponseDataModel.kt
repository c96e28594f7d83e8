/*
 * Holds one host's quarantine state, with optional time-to-live and creation time.
 */
package com.galdenix.common.data.quarantine.model

import kotlinx.datetime.LocalDateTime

data class QuarantineResponseDataModel(
    val hostname: String,
    val timeTillLiveMilliseconds: Long?,
    val createdAt: LocalDateTime?,
    val enableQuarantine: Boolean
)
