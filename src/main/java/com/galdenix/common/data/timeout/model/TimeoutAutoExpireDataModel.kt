package com.galdenix.common.data.timeout.model

import et0.k_2

/**
 * expiresAt is nullable, so an entry may carry no expiry.
 */
data class TimeoutAutoExpireDataModel(
    val id: String,
    val enable: Boolean,
    val expiresAt: k_2?
)
