package com.galdenix.common.data.quarantine.model

import et0.k_2

/**
 * Time-to-live and createdAt may be absent; enableQuarantine is always present.
 */
data class QuarantineResponseDataModel(
    val hostname: String,
    val timeTillLiveMilliseconds: Long?,
    val createdAt: k_2?,
    val enableQuarantine: Boolean
)
