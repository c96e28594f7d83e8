/*
 * Stores a host's quarantine state; time-to-live and creation time default to null when omitted.
 */
package com.galdenix.common.data.quarantine.model

import kotlinx.datetime.LocalDateTime

data class QuarantineResponseDatabaseModel(
    val hostname: String,
    val timeTillLiveMilliseconds: Long? = null,
    val createdAt: LocalDateTime? = null,
    val enableQuarantine: Boolean
)
