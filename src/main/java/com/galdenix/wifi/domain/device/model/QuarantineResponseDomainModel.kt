/*
 * Quarantine state for a hostname; time to live and creation time may be null.
 */
package com.galdenix.wifi.domain.device.model

data class QuarantineResponseDomainModel(
    val hostname: String,
    val timeTillLiveMilliseconds: Long?,
    val createdAt: Long?,
    val enableQuarantine: Boolean
)
