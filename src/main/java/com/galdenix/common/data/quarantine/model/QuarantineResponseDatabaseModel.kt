package com.galdenix.common.data.quarantine.model

import et0.k_2

/**
 * Both nullable fields default to null, so they can be omitted.
 */
data class QuarantineResponseDatabaseModel(
    val hostname: String,
    val timeTillLiveMilliseconds: Long? = null,
    val createdAt: k_2? = null,
    val enableQuarantine: Boolean
)
